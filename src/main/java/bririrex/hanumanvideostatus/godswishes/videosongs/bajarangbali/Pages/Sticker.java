package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS.ADPFrames;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picker for TextMaker: the files of assets/EMOJI_TYPE/ in a grid; a tap returns RESULT_OK with
 * "emoji_path". Fonts are copied to the files folder first, since they load from a real file.
 */
public class Sticker extends LocalActivity {

    /**
     * Filled once in onCreate before the adapter receives it; its order is the order that the
     * asset listing returned.
     */
    ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list);
        mcontext = getActivity();
        String type = Utils.getPref(getActivity(), "EMOJI_TYPE", "emojis");
        try {
            // If listing or copying throws, the exception is logged and the grid shows only the
            // paths added before the failure, possibly none.
            for (String name : getAssets().list(type)) {
                if (type.equals("Font")) {
                    File file = new File(getFilesDir(), name);
                    // Each opening overwrites an earlier copy of the same font. Try-with-resources
                    // closes both streams even when the copy fails partway.
                    try (InputStream in = getAssets().open(type + "/" + name); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // Copies in 8 KB chunks, writing only the n bytes actually read, until
                        // read stops returning data.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    paths.add("file://" + file.getAbsolutePath());
                } else {
                    paths.add("file:///android_asset/" + type + "/" + name);
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ADPFrames adapter = new ADPFrames(getActivity(), type.equals("Font") ? ".ttf" : "");
        recyclerView.setAdapter(adapter);
        adapter.addAll(paths);

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector returns true only on a single tap-up, so scrolls and flings pass
            // through without picking an item.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Only a tap that lands on a row picks it; a tap on empty grid space does nothing.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    Intent intent = new Intent();
                    intent.putExtra("emoji_path", paths.get(rv.getChildAdapterPosition(child)));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                // Returning false leaves every touch to the RecyclerView itself, so scrolling
                // keeps working.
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
}
