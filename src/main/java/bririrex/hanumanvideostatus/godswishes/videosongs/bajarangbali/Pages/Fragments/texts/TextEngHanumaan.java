/*
 * Shows the lines of the R.array.hanuman_english string resource as a vertical RecyclerView list
 * and watches taps on its rows. onCreateView inflates the layout, loads the array into the static
 * Lines field and then calls SetRecyce. SetRecyce fills an ADPText adapter from that same array
 * and installs a touch listener. On each single tap over a row, the listener looks up that row's
 * text in Lines, keeps it in singleimgpath and increments ChangeConstants.adcount, without ever
 * consuming the touch.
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

public class TextEngHanumaan extends BaseFragment {
    static String singleimgpath;
    RecyclerView recyclerView;
    /**
     * Static, so every instance shares it; it starts as an empty array and is replaced by the
     * loaded resource array each time a view is created.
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
        // Must run before SetRecyce, which hands this array to the adapter and later indexes it on
        // taps.
        Lines = context.getResources().getStringArray(R.array.hanuman_english);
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
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true on the
            // lift of a tap, so the block below runs once per tap rather than on the down event.
            GestureDetector gestureDetector = new GestureDetector(getLifecycleActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                ChildView1 = rv.findChildViewUnder(e.getX(), e.getY());
                // With this && order the detector is fed only events that land over a row, so a
                // touch that starts outside any row is never seen by it.
                if (ChildView1 != null && gestureDetector.onTouchEvent(e)) {
                    rvimPosition1 = rv.getChildAdapterPosition(ChildView1);
                    // The adapter position indexes Lines directly, since the adapter was filled
                    // from this same array in SetRecyce.
                    singleimgpath = Lines[rvimPosition1];
                    ChangeConstants.adcount++;
                }
                // Returning false leaves every event to the RecyclerView and its rows, so
                // scrolling and row clicks behave as if this listener were absent.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void refresh() {
        // Detaching and reattaching the fragment destroys and recreates its view, which reruns
        // onCreateView and rebuilds the list from the resource.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
