/*
 * Shows the shared image list Home.FilesDataIMG in a two-column grid and records which image the
 * user last tapped. onCreateView builds the grid with an ADPimage adapter filled from that list.
 * It also adds a touch listener that, on a tap, stores the item's position and file_url in fields
 * and bumps ChangeConstants.adcount. setUserVisibleHint stops any playing videos whenever this
 * page becomes visible.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.photos;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS.ADPimage;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.BaseFragment;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Home;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

public class ImgListHanuman extends BaseFragment {

    public static Context context;
    public static String TAG;
    ADPimage aDPimage;
    static String singleimgpath;
    View ChildView1;
    int rvimPosition1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       View view = inflater.inflate(R.layout.video_list, container, false);
       TAG = getClass().getName();
       // Static, so it holds the activity of the most recently created instance.
       context = getLifecycleActivity();

       RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
       recyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2));
       aDPimage = new ADPimage(getLifecycleActivity());
       recyclerView.setAdapter(aDPimage);
       aDPimage.addAll(Home.FilesDataIMG);

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(getLifecycleActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                ChildView1 = rv.findChildViewUnder(e.getX(), e.getY());

                // The detector returns true only on the finger-up event of a single tap, so
                // scrolling records nothing.
                if (ChildView1 != null && gestureDetector.onTouchEvent(e)) {
                    rvimPosition1 =  rv.getChildAdapterPosition(ChildView1);
                    // The grid position indexes Home.FilesDataIMG directly, which holds only while
                    // the adapter shows that same list in the same order.
                    singleimgpath = Home.FilesDataIMG.get(rvimPosition1).file_url;
                    ChangeConstants.adcount++;
                }
                // Returning false leaves the touch stream with the grid and its items, so
                // scrolling and the items' own click handlers still work.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
        });

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // A pager calls this when switching pages, so moving to this image tab stops videos still
        // playing on another tab.
        if (visible) {
            Debug.e(TAG, "----TAB1 setUserVisibleHint");
            JCVideoPlayer.releaseAllVideos();

        }

    }
}
