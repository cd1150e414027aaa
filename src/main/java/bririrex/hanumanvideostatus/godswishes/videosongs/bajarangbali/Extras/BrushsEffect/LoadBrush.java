package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.BrushsEffect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;

/**
 * Loads brush images from the app assets (brushthumb/b1.png, b2.png, ...).
 */
public class LoadBrush {

    private final Activity activity;

    private LoadBrush(Activity activity) {
        this.activity = activity;
    }

    public static LoadBrush loadBrushInstance(Activity activity) {
        return new LoadBrush(activity);
    }

    /**
     * Returns the brush at the given list position (0 gives b1.png), or null if it can't be read.
     */
    public Bitmap loadBrushInstance(int position) {
        InputStream in = null;
        try {
            in = activity.getAssets().open("brushthumb/b" + (position + 1) + ".png");
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Debug.PrintException(e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        }
    }
}
