/*
 * Reads a list of image URLs or file paths and a start index from the intent, then shows each
 * entry on its own page. A PagerAdapter makes one ImageView per page, loads it with Glide, and
 * removes it when the pager releases the page. The header offers back only.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.util.ArrayList;

/**
 * Shows the "imagepager" list (URLs of the Images tab, or saved files) one image a page,
 * starting at "currentPos".
 */
public class ImageListPager extends LocalActivity {

    /**
     * Set once in onCreate from the "imagepager" extra; the adapter reads it for the count and for
     * each page.
     */
    ArrayList<String> imagePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_pager);
        mcontext = getActivity();
        TextView header_name = findViewById(R.id.header_name);
        header_name.setText("Images");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.ll_next).setVisibility(View.INVISIBLE);

        imagePaths = getIntent().getStringArrayListExtra("imagepager");
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imagePaths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getActivity());
                // Glide loads either a URL or a file path string and shows the launcher icon until
                // the image arrives.
                Glide.with(getActivity()).load(imagePaths.get(position)).placeholder(R.mipmap.ic_launcher).into(imageView);
                // The view must be added to the container and returned as the page key, because
                // isViewFromObject compares the two by identity.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Called for pages the pager no longer keeps, so page views are not held for the
                // whole list.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the index exists; ViewPager limits an index past the end to the
        // last page, and the default 0 is the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("currentPos", 0));
    }
}
