/*
 * Hosts a three-tab pager of text, image and video lists, and is the static target for their click
 * events. onCreate hides the ad frame and runs LoadContent, which dismisses any Utils progress
 * dialog and calls Init to set up the header, start emoji font loading and attach the fragments to
 * the pager and tabs. The static handlers CliclItemsText and CliclItemsImG work through the static
 * context that Init stores, so a MainPage must have been created before they are called. Image
 * downloads run in DownloadImage, whose bitmap goes to storeImage, which saves it and then reports
 * or shares it according to the stored DownloandType.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.tabs.TabLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.MainFragmentText;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.photos.ImgListHanuman;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Fragments.videos.VideoListHanuman;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MainPage extends LocalActivity implements ViewPager.OnPageChangeListener {

    /**
     * Assigned in Init, so the static handlers log with a null tag until the first Init has run.
     */
    public static String TAG;
    /**
     * Holds the activity set in Init; every static handler below starts activities, shows toasts
     * and writes prefs through it.
     */
    public static Context context;
    ViewPagerAdapter adapter;
    /**
     * Indexed by tab position; Init reads entries 0 to 2 only, one per page added to the adapter.
     */
    public int[] tabIcons = {
            R.drawable.ic_text,
            R.drawable.ic_image,
            R.drawable.ic_video,
            R.drawable.ic_download,
    };
    FrameLayout ll_ad;
    AdView admobBAdView;
    AdManagerAdView adManagerView;
    FrameLayout frmAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page);
        mcontext = getActivity();
        FrameLayout ll_ad = findViewById(R.id.ll_ad);
        ll_ad.setVisibility(View.GONE);
        LoadContent();
    }

    private void LoadContent() {
        // Closes any progress dialog Utils is showing before the pages are built.
        Utils.progressDialogDismiss();
        TextView txt_ad = findViewById(R.id.txt_ad);
        txt_ad.setVisibility(View.GONE);
        Init();
    }

    private void Init() {
        // Both statics are reassigned on each Init, so the static handlers always act on the most
        // recently created MainPage.
        TAG = "Main Page";
        context = getActivity();
        TextView header_name = findViewById(R.id.header_name);
        header_name.setText("Status");
        LinearLayout ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayout ll_next = findViewById(R.id.ll_next);
        // INVISIBLE rather than GONE, so the button keeps its space in the header row.
        ll_next.setVisibility(View.INVISIBLE);
        FrameLayout ll_ad = findViewById(R.id.ll_ad);
        ll_ad.setVisibility(View.GONE);

        // Asks the downloadable fonts provider for the emoji font; the certs array is what the
        // platform checks the provider's signature against.
        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);

        // The callbacks only log, so the pager below is built whether the font loads or fails.
        EmojiCompat.Config config = new FontRequestEmojiCompatConfig(getApplicationContext(), fontRequest)
                .registerInitCallback(new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        Log.i("MyApplication", "EmojiCompat initialized");
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Log.e("MyApplication", "EmojiCompat initialization failed", throwable);
                    }
                });
        EmojiCompat.init(config);

        ViewPager viewPager = findViewById(R.id.pager);
        // Add order fixes tab order: 0 is text, 1 images, 2 video, matching tabIcons and the
        // titles.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MainFragmentText(), "Text");
        adapter.addFragment(new ImgListHanuman(), "Images");
        adapter.addFragment(new VideoListHanuman(), "Video");
        viewPager.setAdapter(adapter);
        // Each page change then runs onPageSelected, which bumps the shared ad counter.
        viewPager.setOnPageChangeListener(this);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Creates one tab per adapter page, titled by getPageTitle, so getTabAt returns a tab only
        // for positions 0 to 2.
        tabLayout.setupWithViewPager(viewPager);

        // Icons must be set after setupWithViewPager, because the tabs only exist once it has run.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);


    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e(TAG, "TAB Position Is ----" + position);
        // Every tab switch adds one to the shared counter, as do the click handlers below.
        ChangeConstants.adcount = ChangeConstants.adcount + 1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so index i of
     * each belongs to page i. All pages must be added before the adapter is handed to the pager,
     * since no change notification is sent afterwards.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one; FragmentPagerAdapter asks for it
            // only when no fragment for that position is already attached.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    //TEXT FRAGMENT EVENTS

    public static void CliclItemsText(String type, String singleTextpath) {

        // type picks the action: "1" opens TextMaker in edit mode, "2" shares when online, "3"
        // copies; any other value only logs and counts. In all three cases singleTextpath is
        // passed on as the text itself. type must not be null, or equals throws.
        Debug.e(TAG, "CLICK TEXT singleTextpath-------->" + singleTextpath);
        Debug.e(TAG, "CLICK type-------->" + type);
        ChangeConstants.adcount = ChangeConstants.adcount + 1;
        if (type.equals("1")) {
            // Written to prefs before the launch, so the value is already set when TextMaker
            // starts.
            Utils.setPref(MainPage.context, "EDITOR_TYPE", "EDIT");
            Intent gotoLocalLibrary = new Intent(context, TextMaker.class);
            gotoLocalLibrary.putExtra("text", singleTextpath);
            context.startActivity(gotoLocalLibrary);
        } else if (type.equals("2")) {

            // Only sharing is gated on connectivity; copying works offline.
            if (Utils.isInternetConnected(context))
                ShareText(singleTextpath);
            else
                Toast.makeText(context, "Please Connect the Internet.", Toast.LENGTH_SHORT).show();
        } else if (type.equals("3")) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label only describes the clip; the copied content is singleTextpath.
            ClipData clip = ClipData.newPlainText("lable", singleTextpath);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();

        }
    }

    private static void ShareText(String text) {
        // An implicit ACTION_SEND of text/plain, so any app that accepts plain text can handle it,
        // not only one app.
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
        whatsappIntent.setType("text/plain");
        context.startActivity(whatsappIntent);
    }

    //IMG FRAGMENT EVENTS

    public static ArrayList<String> ImagePathsURL = new ArrayList<>();
    /**
     * Both keep the values of the latest click; storeImage reads DownloandType when the async
     * download ends, so a newer click in between changes which message is shown.
     */
    static String positionImgpath;
    static int DownloandType;

    public static void CliclItemsImG(String position, int downloadtype, String singleimgpath) {


        Debug.e(TAG, "CLICK singleimgpath-------->" + singleimgpath);
        Debug.e(TAG, "CLICK position-------->" + position);
        Debug.e(TAG, "CLICK type-------->" + downloadtype);
        positionImgpath = position;
        DownloandType = downloadtype;
        ChangeConstants.adcount = ChangeConstants.adcount + 1;

        // Type 1 opens the image pager instead of downloading; every other type downloads
        // singleimgpath.
        if (downloadtype == 1) {
            // Cleared first so repeated clicks don't append duplicates; rebuilt from
            // Home.FilesDataIMG in the same order, so position indexes the list directly.
            ImagePathsURL.clear();
            for (int i = 0; i < Home.FilesDataIMG.size(); i++) {
                ImagePathsURL.add(Home.FilesDataIMG.get(i).file_url);
            }
            Intent gotoLocalLibrary = new Intent(context, ImageListPager.class);
            gotoLocalLibrary.putExtra("imagepager", ImagePathsURL);
            // position must be a numeric string, or parseInt throws NumberFormatException.
            gotoLocalLibrary.putExtra("currentPos", Integer.parseInt(position));
            gotoLocalLibrary.putExtra("tabtype", 1);
            context.startActivity(gotoLocalLibrary);
        } else {
            if (Utils.isInternetConnected(context)) {
                // A fresh task for each click, because an AsyncTask instance can execute only
                // once.
                new DownloadImage().execute(singleimgpath);
            } else
                Toast.makeText(context, "Please Connect the Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    public static String vName;

    public static void storeImage(Bitmap image) {
        // Seconds, not milliseconds: 12345678 ms gives Status_12345, so two saves in the same
        // second get the same name.
        vName = "Status_" + System.currentTimeMillis() / 1000;
        Utils.savePicture(context, image, vName, 100, "png");
        // Types 1 and 3 only confirm, type 2 also shares the saved file, and any other value saves
        // silently.
        if (DownloandType == 1)
            Toast.makeText(context, "Download completed.", Toast.LENGTH_SHORT).show();
        else if (DownloandType == 2) {
            Toast.makeText(context, "Successfully Saved.", Toast.LENGTH_SHORT).show();
            // The share path expects the file to be in ChangeConstants.Dir_saved_path under vName
            // with a .png suffix, matching the format passed to savePicture.
            ShareImage(ChangeConstants.Dir_saved_path + vName + ".png");
        } else if (DownloandType == 3) {
            Toast.makeText(context, "Download completed.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void ShareImage(String path) {
        ChangeConstants.ShareImage(context, path);
    }

    /**
     * Static nested, so it holds no reference to the activity; it reaches the UI only through the
     * static context.
     */
    public static class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        private String TAG = "DownloadImage";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the download starts; the dialog is closed in
            // onPostExecute.
            Utils.progressDialog(context);
        }

        private Bitmap downloadImageBitmap(String sUrl) {
            Bitmap bitmap = null;
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream inputStream = new URL(sUrl).openStream()) {   // Download Image from URL
                // Returns null if the stream cannot be decoded, and the catch also leaves null;
                // onPostExecute then saves nothing.
                bitmap = BitmapFactory.decodeStream(inputStream);       // Decode Bitmap
            } catch (Exception e) {
                Log.d(TAG, "Exception 1, Something went wrong!");
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Only the first URL is used; any further ones are ignored.
            return downloadImageBitmap(params[0]);
        }

        /**
         * Runs on the main thread, so storeImage can show toasts and start the share activity. A
         * failed download saves and shares nothing and says so.
         */
        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                storeImage(result);
            } else {
                Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
            // Dismissed after both branches, so the dialog from onPreExecute closes whether the
            // download worked or not.
            Utils.progressDialogDismiss();
        }
    }

    //------------------- ADS
    private void LoadBannerAD(int AD_Type) {
        ChangeConstants.adcount = ChangeConstants.adcount + 1;
        if (Utils.isInternetConnected(this)) {
            if (AD_Type == 0) {
                LoadGoogleBanner(0);
            } else {
                Utils.progressDialog(this);
                LoadGoogleBanner(1);
            }
        } else {
            FrameLayout ll_ad = findViewById(R.id.ll_ad);
            ll_ad.setVisibility(View.GONE);
            LoadContent();
        }
    }

    private void LoadGoogleBanner(int B_type_new) {
        ll_ad = findViewById(R.id.ll_ad);
        frmAdView = findViewById(R.id.frmAdView);
        if (B_type_new == 0) {
            LoadContent();
        }
        if (ChangeConstants.B_type == 4) {
            ll_ad.setVisibility(View.GONE);
            LoadContent();
        } else if (ChangeConstants.B_type == 3) {
            ChangeConstants.adcountADSBanner = ChangeConstants.adcountADSBanner + 1;
            if (ChangeConstants.adcountADSBanner % 2 == 0) {
                LoadAdmobBanner(B_type_new);
            } else {
                LoadADXBanner(B_type_new);
            }
        } else if (ChangeConstants.B_type == 2) {
            LoadADXBanner(B_type_new);
        } else if (ChangeConstants.B_type == 1) {
            LoadAdmobBanner(B_type_new);
        } else {
            ll_ad.setVisibility(View.GONE);
            LoadContent();
        }
    }

    private void LoadADXBanner(final int s_adtype) {
        adManagerView = new AdManagerAdView(this);
        adManagerView.setAdUnitId(ChangeConstants.B_adx_id);
        adManagerView.setAdSize(AdSize.BANNER);
        frmAdView.removeAllViews();
        frmAdView.addView(adManagerView);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                .build();
        adManagerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                ll_ad.setVisibility(View.GONE);
                if (s_adtype == 1) {
                    LoadContent();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (s_adtype == 1) {
                    LoadContent();
                }
            }
        });
        adManagerView.loadAd(adRequest);
    }

    private void LoadAdmobBanner(final int s_adtype) {
        admobBAdView = new AdView(this);
        admobBAdView.setAdUnitId(ChangeConstants.B_admob_id);
        admobBAdView.setAdSize(AdSize.BANNER);
        frmAdView.removeAllViews();
        frmAdView.addView(admobBAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                ll_ad.setVisibility(View.GONE);
                if (s_adtype == 1) {
                    LoadContent();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (s_adtype == 1) {
                    LoadContent();
                }
            }
        });
        admobBAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Stops any video players before the activity closes.
        JCVideoPlayer.releaseAllVideos();
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        // Returns this activity for callers typed against FragmentActivity, such as onCreate and
        // Init.
        return MainPage.this;
    }

    @Override
    public void onPause() {
        // The ad views stay null until a banner is built, hence the checks; they are paused before
        // super.onPause.
        if (admobBAdView != null)
            admobBAdView.pause();
        if (adManagerView != null)
            adManagerView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed only after super.onResume has run.
        if (admobBAdView != null)
            admobBAdView.resume();
        if (adManagerView != null)
            adManagerView.resume();
    }

    @Override
    public void onDestroy() {
        // Errors from destroying the ads are logged and swallowed, so super.onDestroy still runs.
        try {
            if (admobBAdView != null)
                admobBAdView.destroy();
            if (adManagerView != null)
                adManagerView.destroy();
        } catch (Exception ex) {
            Debug.PrintException(ex);
        }
        super.onDestroy();
    }
}
