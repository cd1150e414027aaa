/*
 * Finds saved PNG images on the device and shows them in a two-column grid with open, share and
 * delete actions. onCreateView stores the views in static fields and calls GetingFile. GetingFile
 * clears fileList, fills it on a background thread with getfile, then builds a fresh ADPimageF
 * adapter in setRecycleView back on the main thread. A touch listener remembers the last tapped
 * path, and CliclItems later acts on that path or on the position it is handed. All state is
 * static so the static action methods can reach it, which means the views and context of the most
 * recently created instance are the ones used.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.saved;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS.ADPimageF;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.BaseFragment;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ImageListPager;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.io.File;
import java.util.ArrayList;

public class SavedImageList extends BaseFragment {

    public static Context context;
    public static RecyclerView recyclerViewIF;
    public static String TAG;
    /**
     * getfile appends to this list without clearing it, so each scan must start from an empty
     * list.
     */
    public static ArrayList<String> fileList = new ArrayList<>();
    static ADPimageF aDPimageF;
    static View ChildView1IF;
    static String singleimgpathIF, positionImgpath;
    static int rvimPositionIF, DownloandType;
    public static TextView txt_nomedia;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.video_list, container, false);
        TAG = getClass().getName();
        context = getLifecycleActivity();


        recyclerViewIF = view.findViewById(R.id.recycler_view);
        txt_nomedia = view.findViewById(R.id.txt_nomedia);

        GetingFile();
        return view;
    }

    private static void GetingFile() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the scan starts, so a rescan after a delete does
                // not append a second copy of every file already listed.
                fileList.clear();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // If the folder is missing, listFiles returns null and nothing is added. Any
                    // other exception is logged, and the grid is still built from whatever was
                    // collected.
                    getfile(new File(ChangeConstants.Dir_saved_path));
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                Debug.e(TAG, "fileList@@@@" + fileList);
                // onPostExecute runs on the main thread, where the views may be changed.
                setRecycleView();
            }
        }.execute();
    }

    private static void setRecycleView() {

        if (fileList.size() == 0) txt_nomedia.setVisibility(View.VISIBLE);
        // Must be read before the setAdapter below, because after that call the adapter is never
        // null and every scan would look like a rescan.
        boolean firstScan = recyclerViewIF.getAdapter() == null;
        recyclerViewIF.setLayoutManager(new GridLayoutManager(context, 2));
        // A new adapter is built on each scan, so the touch listener and CliclItems reach the
        // current list through aDPimageF.
        aDPimageF = new ADPimageF(context);
        aDPimageF.addAll(fileList);
        recyclerViewIF.setAdapter(aDPimageF);

        // A rescan keeps the list view, and with it the touch listener of its first scan.
        if (!firstScan) return;
        recyclerViewIF.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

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
                ChildView1IF = rv.findChildViewUnder(e.getX(), e.getY());

                if (ChildView1IF != null && gestureDetector.onTouchEvent(e)) {
                    rvimPositionIF = rv.getChildAdapterPosition(ChildView1IF);
                    // Remembers the last tapped path, from the grid's own list, since a rescan
                    // refills fileList on another thread. CliclItems uses it for share and delete.
                    singleimgpathIF = aDPimageF.getList().get(rvimPositionIF);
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
     * ".png" and contains "Status", both checks case-sensitive. For example, "Status_1.png" is
     * kept, while "status_1.png" and "Status_1.PNG" are not. It returns the shared fileList
     * itself, so recursive calls need no merging. The order follows listFiles, which is not
     * sorted.
     */
    public static ArrayList<String> getfile(File fileitme) {
        File[] listFile = fileitme.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    getfile(listFile[i]);
                } else {
                    if (listFile[i].getName().endsWith(".png") && listFile[i].getName().contains("Status")) {
                        fileList.add(listFile[i].getAbsolutePath());
                    }
                }
            }
        }
        return fileList;
    }

    /**
     * poss is the tapped item's position as a decimal string, and type picks the action. Type 1
     * opens the pager at that position, 2 shares, 4 deletes, and any other value only logs and
     * counts. Share and delete ignore poss and use the path stored by the touch listener, so they
     * rely on that listener having seen the same tap.
     */
    public static void CliclItems(String poss, int type) {
        Debug.e(TAG, "CLICK singleimgpathIF-------->" + singleimgpathIF);
        Debug.e(TAG, "CLICK position-------->" + poss);
        Debug.e(TAG, "CLICK type-------->" + type);
        ChangeConstants.adcount++;
        positionImgpath = poss;
        DownloandType = type;
        if (DownloandType == 1) {
            Intent slideactivity = new Intent(context, ImageListPager.class);
            // Passes the grid's whole list, which is Serializable, together with the start index so
            // the pager can swipe through every saved image.
            slideactivity.putExtra("imagepager", aDPimageF.getList());
            // Parsed only for type 1, and a non-numeric string throws NumberFormatException.
            slideactivity.putExtra("currentPos", Integer.parseInt(positionImgpath));
            slideactivity.putExtra("tabtype", 2);
            context.startActivity(slideactivity);
        } else if (DownloandType == 2) {
            ShareImage(singleimgpathIF);
        } else if (DownloandType == 4) DeleteImage(singleimgpathIF);
    }

    public static void DeleteImage(String currentImagePath) {

        // File.delete returns false both for a missing file and for one that cannot be removed,
        // and both get the same failure toast. On success a full rescan rebuilds the grid without
        // the deleted file.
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
     * Detaching and reattaching in one transaction recreates the view. That reruns onCreateView
     * and a full scan, and the new list view gets its own touch listener because its adapter
     * starts out null.
     */
    private void refresh() {

        getFragmentManager()
                .beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
    }
}
