/*
 * Shows the videos held in the static Home.FilesDataVIDEO list in a vertical RecyclerView through
 * an ADPvideo adapter, and notes which one is tapped. A touch listener added in onCreateView feeds
 * events to a GestureDetector. On a single tap over a row, it logs the position and file_url,
 * keeps that URL in singleimgpath and increments ChangeConstants.adcount, while passing every
 * touch on to the list. When the tab becomes visible, setUserVisibleHint releases any
 * JCVideoPlayer playback and writes a fixed category preference.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.videos;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS.ADPvideo;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.BaseFragment;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Home;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

public class VideoListHanuman extends BaseFragment {
    /**
     * Instance field set from the runtime class name and used as the tag for every Debug.e call
     * here.
     */
    public String TAG = getClass().getName();
    ADPvideo aDPvideo;
    View ChildView1;
    String singleimgpath;
    int rvimPosition1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ll = inflater.inflate(R.layout.video_list, container, false);
        RecyclerView recyclerView = ll.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

        aDPvideo = new ADPvideo(getLifecycleActivity());
        recyclerView.setAdapter(aDPvideo);
        // Rows come from the static Home.FilesDataVIDEO list, the same list the tap handler below
        // indexes by adapter position.
        aDPvideo.addAll(Home.FilesDataVIDEO);

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true when a
            // tap is lifted, which is the moment the tap block runs.
            GestureDetector gestureDetector = new GestureDetector(getLifecycleActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                ChildView1 = rv.findChildViewUnder(e.getX(), e.getY());

                // The child lookup comes first, so the detector receives only events over a row; a
                // touch beginning over empty space never reaches it.
                if (ChildView1 != null && gestureDetector.onTouchEvent(e)) {

                    rvimPosition1 = rv.getChildAdapterPosition(ChildView1);
                    Debug.e(TAG, "rvimPosition1-------->" + rvimPosition1);
                    // The list is read here for the log and again on the next line for the stored
                    // value, both times at the same tapped position.
                    Debug.e(TAG, "IMG PATH -------->" + Home.FilesDataVIDEO.get(rvimPosition1).file_url);
                    singleimgpath = Home.FilesDataVIDEO.get(rvimPosition1).file_url;
                    Debug.e(TAG, "singleimgpath-------->" + singleimgpath);

                    ChangeConstants.adcount++;

                }
                // Returning false never claims the gesture, so the RecyclerView and its rows still
                // get every touch.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });

        return ll;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Debug.e(TAG, "----TAB2 setUserVisibleHint");
            // Stop any video still playing when this tab is shown
            JCVideoPlayer.releaseAllVideos();
        }
        // This runs on every visibility change, whether the tab is shown or hidden, and stores the
        // fixed value "Motivational" under the VIDEO_CAEGOURY_NAME key through Utils.setPref.
        Utils.setPref(getLifecycleActivity(), "VIDEO_CAEGOURY_NAME", "Motivational");

    }


}
