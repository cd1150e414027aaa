/*
 * Home fetches the online file list once on create, when a network is up, and splits it by type
 * into two static lists that other pages read. Its buttons only start other pages and count toward
 * adcount. StartDownloand stores the type in a static field and runs DownloadVideo, which shows
 * the shared dialog, copies the URL to a file, then shares the file or shows a toast using
 * MainPage.context.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects.FileData;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.objects.MetaValuesData;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Loads the online file list into FilesDataIMG / FilesDataVIDEO and opens the Status page, My
 * Work and the privacy policy. StartDownloand saves (and shares) the videos of the Video tab.
 */
public class Home extends LocalActivity implements View.OnClickListener {

    /**
     * Static, so the lists outlive this activity; with no network they keep whatever an earlier
     * load put in them.
     */
    public static ArrayList<FileData> FilesDataIMG = new ArrayList<>();
    public static ArrayList<FileData> FilesDataVIDEO = new ArrayList<>();
    /**
     * Read by DownloadVideo.onPostExecute after the download ends; each StartDownloand call
     * overwrites it.
     */
    static String DownloandType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        mcontext = getActivity();
        TAG = "Home";
        TextView header_name = findViewById(R.id.header_name);
        header_name.setText(R.string.app_name);
        // Home is the first page, so the header's back and next areas are hidden.
        findViewById(R.id.ll_back).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_next).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_status).setOnClickListener(this);
        findViewById(R.id.btn_my_work).setOnClickListener(this);
        findViewById(R.id.btn_privacy).setOnClickListener(this);

        if (Utils.isInternetConnected(getActivity())) {
            GetFileList();
        } else {
            Toast.makeText(getActivity(), "Please Connect the Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Every button counts toward adcount; loadAd sets it back to 0 once an ad is shown.
        ChangeConstants.adcount++;
        switch (view.getId()) {
            case R.id.btn_status:
                startActivity(new Intent(getActivity(), MainPage.class));
                break;
            case R.id.btn_my_work:
                startActivity(new Intent(getActivity(), MyWork.class));
                break;
            case R.id.btn_privacy:
                startActivity(new Intent(getActivity(), Privacy_policy.class));
                break;
        }
    }

    private void GetFileList() {
        // The dialog stays up until onSuccess or onFailure dismisses it.
        Utils.progressDialog(getActivity());
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60 * 1000);
        client.get(getActivity(), ChangeConstants.BASE_URL + "FileList.php", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Utils.progressDialogDismiss();
                try {
                    // Bad JSON, an empty body or a missing FilesList throws inside the try and
                    // ends in the "Something Went Wrong!" toast.
                    MetaValuesData data = new Gson().fromJson(new String(responseBody, "UTF-8"), MetaValuesData.class);
                    // The clear comes after parsing, so a body Gson can't parse leaves the old
                    // lists in place.
                    FilesDataIMG.clear();
                    FilesDataVIDEO.clear();
                    for (FileData file : data.FilesList) {
                        // Types other than "image" and "video" are dropped; putting the literal
                        // first also handles a null file_type.
                        if ("image".equals(file.file_type)) {
                            FilesDataIMG.add(file);
                        } else if ("video".equals(file.file_type)) {
                            FilesDataVIDEO.add(file);
                        }
                    }
                } catch (Exception e) {
                    Debug.PrintException(e);
                    Toast.makeText(getActivity(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Utils.progressDialogDismiss();
                Debug.e(TAG, "error:" + error.getMessage());
                Toast.makeText(getActivity(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Type "2" saves the video and shares it, "3" only saves it, as Status_<epoch seconds>.mp4 in
     * Dir_saved_path. The toasts and dialog use MainPage's context, the page that lists the videos.
     */
    public static void StartDownloand(String type, String url) {
        DownloandType = type;
        ChangeConstants.adcount++;
        if (Utils.isInternetConnected(MainPage.context)) {
            new DownloadVideo().execute(url);
        } else {
            Toast.makeText(MainPage.context, "Please Connect the Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    public static class DownloadVideo extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Utils.progressDialog(MainPage.context);
        }

        @Override
        protected String doInBackground(String... params) {
            new File(ChangeConstants.Dir_saved_path).mkdirs();
            // The name uses whole seconds: at 12345678 ms it is Status_12345.mp4, so two downloads
            // in the same second write to the same file.
            String path = ChangeConstants.Dir_saved_path + "Status_" + System.currentTimeMillis() / 1000 + ".mp4";
            try (InputStream in = new URL(params[0]).openStream(); OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the copy.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return path;
            } catch (Exception e) {
                Debug.PrintException(e);
                // A failed copy removes the partial file so that no broken video is left in the
                // save folder.
                new File(path).delete();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            // The dialog is dismissed first, whatever the result.
            Utils.progressDialogDismiss();
            if (path == null) {
                Toast.makeText(MainPage.context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            } else if (DownloandType.equals("2")) {
                ChangeConstants.ShareImage(MainPage.context, path);
            } else {
                Toast.makeText(MainPage.context, "Download completed.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
