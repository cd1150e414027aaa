/*
 * Finds saved MP4 videos on the device and lists them one per row, with delete and share helpers.
 * onCreateView keeps the views in static fields and calls GetingFile. GetingFile clears VfileList,
 * scans on a background thread with getfile, then builds a fresh ADPvideoF adapter in
 * setRecycleView on the main thread. A touch listener records the last tapped row's path, and
 * setUserVisibleHint releases all video players when the tab is hidden. All state is static and
 * shared by every instance, so the most recently created view and context are the ones used.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.saved;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS.ADPvideoF;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.BaseFragment;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.io.File;
import java.util.ArrayList;

public class SavedVideoList extends BaseFragment {

    public static Context context;
    public static RecyclerView recyclerViewVF;
    public static String TAG;
    /**
     * getfile only appends to this list, so GetingFile clears it before each scan.
     */
    public static ArrayList<String> VfileList = new ArrayList<>();
    static ADPvideoF aDPvideoF;
    static View ChildView1VF;
    static String singleimgpathVF;
    static int rvimPositionIVF;

    public static TextView txt_nomedia;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.video_list, container, false);
        TAG = getClass().getName();
        context = getLifecycleActivity();
        recyclerViewVF = view.findViewById(R.id.recycler_view);
        txt_nomedia = view.findViewById(R.id.txt_nomedia);

        GetingFile();

        return view;
    }

    private static void GetingFile() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the scan, so a rescan after a delete starts from
                // an empty list rather than listing every entry twice.
                VfileList.clear();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Scans the same folder as the saved image list but keeps only videos. A
                    // missing folder adds nothing, and other exceptions are logged without
                    // stopping the list from being built.
                    getfile(new File(ChangeConstants.Dir_saved_path));
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                Debug.e(TAG, "VfileList@@@@" + VfileList);
                setRecycleView();
            }
        }.execute();
    }

    private static void setRecycleView() {

        // The empty notice is set on every scan, so it disappears once a later scan finds videos
        // and reappears if a delete empties the folder.
        if (VfileList.size() == 0) txt_nomedia.setVisibility(View.VISIBLE);
        else txt_nomedia.setVisibility(View.GONE);

        // Read before the setAdapter below, because afterwards the adapter is non-null and a first
        // scan could no longer be told apart from a rescan.
        boolean firstScan = recyclerViewVF.getAdapter() == null;
        recyclerViewVF.setLayoutManager(new LinearLayoutManager(context));
        aDPvideoF = new ADPvideoF(context);
        aDPvideoF.addAll(VfileList);
        recyclerViewVF.setAdapter(aDPvideoF);

        // A rescan keeps the list view, and with it the touch listener of its first scan.
        if (!firstScan) return;
        recyclerViewVF.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                ChildView1VF = rv.findChildViewUnder(e.getX(), e.getY());

                if (ChildView1VF != null && gestureDetector.onTouchEvent(e)) {
                    rvimPositionIVF = rv.getChildAdapterPosition(ChildView1VF);
                    // Remembers the path of the last tapped row, from the rows' own list, since a
                    // rescan refills VfileList on another thread.
                    singleimgpathVF = aDPvideoF.getList().get(rvimPositionIVF);
                    ChangeConstants.adcount++;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
        });
    }


    /**
     * Walks the folder depth first, appending the absolute path of each file whose name ends in
     * ".mp4" and contains "Status", both checks case-sensitive. For example, "Status_3.mp4" is
     * kept and "MyStatus.MP4" is not. listFiles returns null for a path that is not a readable
     * directory, which adds nothing. It returns the shared VfileList, so recursive results need no
     * merging.
     */
    public static ArrayList<String> getfile(File fileitme) {
        File[] listFile = fileitme.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    getfile(listFile[i]);
                } else {
                    if (listFile[i].getName().endsWith(".mp4") && listFile[i].getName().contains("Status")) {
                        VfileList.add(listFile[i].getAbsolutePath());
                    }
                }
            }
        }
        return VfileList;
    }


    /**
     * On success the whole folder is rescanned and a new adapter is built. A false result from
     * File.delete covers both a missing and an unremovable file, and both get one failure toast.
     */
    public static void DeleteImage(String currentImagePath) {

        File file2 = new File(currentImagePath);
        boolean deleted = file2.delete();
        if (deleted) {
            Toast.makeText(context, "Successfully Deleted.", Toast.LENGTH_SHORT).show();
            GetingFile();

        } else {
            Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void ShareImage(String selectedpath) {
        ChangeConstants.ShareImage(context, selectedpath);
    }

    /**
     * Detaching and then attaching recreates the view, which reruns onCreateView and its scan and
     * gives the new list view its own touch listener.
     */
    private void refresh() {

        getFragmentManager()
                .beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
    }


    @Override
    public void setUserVisibleHint(boolean visible) {

        // A hidden page releases all video players, so a video stops when the user leaves this
        // tab. Becoming visible only logs.
        if (visible) {
            Debug.e(TAG, "isVisibleToUser VISIBLE");
        } else {
            JCVideoPlayer.releaseAllVideos();
            Debug.e(TAG, "isVisibleToUser INVISIBLE");
        }
        super.setUserVisibleHint(visible);

    }
}
