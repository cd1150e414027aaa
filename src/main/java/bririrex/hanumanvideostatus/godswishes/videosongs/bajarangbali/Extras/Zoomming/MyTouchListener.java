package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Zoomming;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives every touch event handled by a MultiTouchListener.
 */
public interface MyTouchListener {
    void callback(View view, MotionEvent event);
}
