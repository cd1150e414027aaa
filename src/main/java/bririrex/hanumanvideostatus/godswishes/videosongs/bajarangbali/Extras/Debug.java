/*
 * Thin wrappers over Log.e; PrintException always uses the tag "Debug", and printStackTrace does
 * not use its context.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras;

import android.content.Context;
import android.util.Log;

/**
 * Logging only.
 */
public class Debug {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void PrintException(Exception e) {
        Log.e("Debug", "Exception", e);
    }

    public static void printStackTrace(Context context, String tag, Exception e) {
        Log.e(tag, "Exception", e);
    }
}
