/*
 * Static helpers shared by the pages. String and int preferences go to one private preferences
 * file. A single progress dialog is held statically, so showing a new one first dismisses the old
 * one. Pictures are written under ChangeConstants.Dir_saved_path, and a view can be captured into
 * a new bitmap.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Preferences, network state, the one shared progress dialog and saving of pictures.
 */
public class Utils {

    /**
     * Name of the one preferences file that every getPref/setPref call reads and writes.
     */
    private static final String PREFS = "settings";
    /**
     * Only one dialog exists at a time; progressDialog() and progressDialogDismiss() both replace
     * or clear this field.
     */
    private static ProgressDialog progressDialog;

    public static void setPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getPref(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getPref(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void progressDialog(Context context) {
        // Dismisses any dialog still showing, so two calls in a row leave one dialog, not two
        // stacked.
        progressDialogDismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // The user can't dismiss it with back; some code must call progressDialogDismiss.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next call starts fresh.
        progressDialog = null;
    }

    /**
     * Writes Dir_saved_path + name + "." + ext and returns that path; a null bitmap writes
     * nothing and returns null.
     */
    public static String savePicture(Context context, Bitmap bitmap, String name, int quality, String ext) {
        if (bitmap == null) {
            return null;
        }
        // Creates the save folder and any missing parents on every save; an existing folder is
        // left as it is.
        new File(ChangeConstants.Dir_saved_path).mkdirs();
        String path = ChangeConstants.Dir_saved_path + name + "." + ext;
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Only the exact extension "png" gives PNG, for which the quality is ignored; any
            // other extension, such as "jpg", is written as JPEG at the given quality.
            bitmap.compress(ext.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            Debug.PrintException(e);
            return null;
        }
        return path;
    }

    public static Context GetDialogContext(Activity activity) {
        return activity;
    }

    /** The view as it is drawn now, or null before it has a size. */
    public static Bitmap getCacheBitMap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        // ARGB_8888 keeps transparent parts of the view transparent in the capture.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
