/*
 * Lists the lines of the R.array.hanuman_hindi string resource in a vertical RecyclerView and
 * records which row is tapped. The array is loaded into the static Lines field in onCreateView
 * before SetRecyce gives it to an ADPText adapter. SetRecyce also attaches a touch listener that
 * keeps the tapped row's text in singleimgpath and bumps the shared ChangeConstants.adcount
 * counter. Touch events always pass through to the list untouched.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.texts;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS.ADPText;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.BaseFragment;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

public class TextHindiHanuman extends BaseFragment {
    static String singleimgpath;
    RecyclerView recyclerView;
    /**
     * Shared by all instances through static storage; empty until the first view is created, then
     * overwritten on every onCreateView.
     */
    public static String[] Lines = {};
    int rvimPosition1;
    public static String TAG;
    ADPText aDPText;
    public static Context context;
    View ChildView1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ll = inflater.inflate(R.layout.video_list, container, false);
        TAG = getClass().getName();

        context = getLifecycleActivity();
        recyclerView = ll.findViewById(R.id.recycler_view);
        // Loading happens before SetRecyce because the adapter is filled from Lines and the tap
        // handler reads Lines by position.
        Lines = context.getResources().getStringArray(R.array.hanuman_hindi);
        SetRecyce();

        return ll;
    }

    private void SetRecyce() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        aDPText = new ADPText(getLifecycleActivity());
        recyclerView.setAdapter(aDPText);
        aDPText.addAll(Lines);
        aDPText.notifyDataSetChanged();
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The listener's onSingleTapUp returns true, which makes gestureDetector.onTouchEvent
            // return true only when a tap is released, so one tap triggers the block once.
            GestureDetector gestureDetector = new GestureDetector(getLifecycleActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                ChildView1 = rv.findChildViewUnder(e.getX(), e.getY());
                // The detector is fed only when a row lies under the pointer, because the null
                // check short-circuits first; events over empty space skip it.
                if (ChildView1 != null && gestureDetector.onTouchEvent(e)) {
                    rvimPosition1 = rv.getChildAdapterPosition(ChildView1);
                    // The row's adapter position is used as an index into Lines, the array the
                    // adapter was filled from.
                    singleimgpath = Lines[rvimPosition1];
                    ChangeConstants.adcount++;

                }
                // Always false, so the RecyclerView keeps handling scrolls and row touches itself.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });
    }


    private void refresh() {
        // Detaching then reattaching forces the fragment's view to be torn down and rebuilt, which
        // reruns onCreateView and reloads the array.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
