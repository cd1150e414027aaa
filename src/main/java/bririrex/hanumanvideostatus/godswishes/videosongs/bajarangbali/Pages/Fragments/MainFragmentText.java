/*
 * Builds a nested pager with two pages, Hindi text first and English second, and a TabLayout bound
 * to it.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.texts.TextEngHanumaan;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.texts.TextHindiHanuman;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.MainPage;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

/**
 * The Text tab: the Hindi and English text lists as tabs of their own.
 */
public class MainFragmentText extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_text, container, false);
        ViewPager viewPager = view.findViewById(R.id.pager_text);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        MainPage.ViewPagerAdapter adapter = new MainPage.ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TextHindiHanuman(), "Hindi");
        adapter.addFragment(new TextEngHanumaan(), "English");
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = view.findViewById(R.id.tabs_text);
        // Creates a tab for each adapter page and keeps the selected tab and the swiped page in
        // step.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
