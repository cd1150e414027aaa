package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Zoomming;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a view with one finger and scales it with two. Every event is passed on to the callback.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private final MyTouchListener listener;
    private float lastRawX, lastRawY;
    private float lastDistance;
    private boolean resetMove;

    public MultiTouchListener(MyTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                resetMove = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    lastDistance = distance(view, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left may not be the one getRawX reports, so restart the move origin.
                resetMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float d = distance(view, event);
                    if (lastDistance > 0 && d > 0) {
                        float ratio = d / lastDistance;
                        view.setScaleX(view.getScaleX() * ratio);
                        view.setScaleY(view.getScaleY() * ratio);
                    }
                    lastDistance = d;
                } else if (resetMove) {
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    resetMove = false;
                } else {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    view.setTranslationX(view.getTranslationX() + rawX - lastRawX);
                    view.setTranslationY(view.getTranslationY() + rawY - lastRawY);
                    lastRawX = rawX;
                    lastRawY = rawY;
                }
                break;
        }
        if (listener != null) {
            listener.callback(view, event);
        }
        return true;
    }

    /**
     * On-screen distance between the first two fingers. Before API 29 only view coordinates are
     * available; they are in the view's unscaled space, so they are multiplied by its scale.
     */
    private float distance(View view, MotionEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (float) Math.hypot(event.getRawX(0) - event.getRawX(1),
                    event.getRawY(0) - event.getRawY(1));
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.hypot(dx, dy) * view.getScaleX();
    }
}
