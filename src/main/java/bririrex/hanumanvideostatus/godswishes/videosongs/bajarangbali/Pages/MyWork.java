/*
 * Shows the saved images and videos as two tabs, reusing the main_page layout and MainPage's pager
 * adapter. The header reads "My Work", and the next and ad areas are hidden. Leaving the page
 * releases every video player before the activity finishes.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.saved.SavedImageList;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.saved.SavedVideoList;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

/**
 * The saved images and videos, as two tabs built the way MainPage builds its own.
 */
public class MyWork extends LocalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page);
        mcontext = getActivity();
        TextView header_name = findViewById(R.id.header_name);
        header_name.setText("My Work");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // INVISIBLE keeps the next slot's space in the header row, while GONE on the ad area
        // removes it from the layout altogether.
        findViewById(R.id.ll_next).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_ad).setVisibility(View.GONE);

        ViewPager viewPager = findViewById(R.id.pager);
        // Tab order follows the order of the addFragment calls: position 0 is Images and position
        // 1 is Videos, which MyWorkTest relies on.
        MainPage.ViewPagerAdapter adapter = new MainPage.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SavedImageList(), "Images");
        adapter.addFragment(new SavedVideoList(), "Videos");
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        // Releasing all players first stops a video still playing in the Videos tab before the
        // page is closed with finish().
        JCVideoPlayer.releaseAllVideos();
        finish();
    }
}
