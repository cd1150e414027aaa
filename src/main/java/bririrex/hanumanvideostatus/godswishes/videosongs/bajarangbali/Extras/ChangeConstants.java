package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Values shared by every page: the remote config that Splash copies from the app list (no ads
 * until it says otherwise), the ad counters, the folder of saved work and the services' address.
 */
public class ChangeConstants {

    /** Where the app's online services live; runs and tests point it at the stand-in. */
    public static String BASE_URL = "https://api.appvendor.example/wallpaper/API/";

    /** Saved images and videos, ending in "/"; MyApplication sets it at start. */
    public static String Dir_saved_path;

    public static int App_update, App_counter;
    public static int adcount, adcountADSBanner;

    public static int A_type, A_loader, B_type, B_loader, N_type, N_loader, I_type, I_loader, R_type, R_loader;
    public static String A_admob_id, A_adx_id, B_admob_id, B_adx_id, N_admob_id, N_adx_id,
            I_admob_id, I_adx_id, R_admob_id, R_adx_id;

    /**
     * Opens the share sheet for a saved file, with a content Uri and the MIME type of its
     * extension.
     */
    public static void ShareImage(Context context, String path) {
        context.startActivity(shareIntent(context, path));
    }

    /**
     * Shares the saved file with the app pkg when it is installed; otherwise opens the share sheet.
     */
    public static void shareImageDialog(Activity activity, String path, String pkg) {
        Intent intent = shareIntent(activity, path);
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            intent.setPackage(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            Debug.e("Share", pkg + " is not installed");
        }
        activity.startActivity(intent);
    }

    private static Intent shareIntent(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
