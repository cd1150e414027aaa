/*
 * Builds a single editing screen where the user styles a piece of text and layers images over a
 * canvas, then saves the canvas as a PNG and moves on to a result screen. onCreate picks an ad
 * path, and every path ends in LoadContent and then Init, which binds the views and wires the
 * listeners. Most buttons share one click listener. It opens pickers (a text dialog, a colour
 * dialog, or the Sticker activity under a request code), and their results come back through
 * onActivityResult and are placed on the canvas. The static ChangeConstants.adcount is raised on
 * clicks, on activity results and on banner loads, and onCreate compares it with App_counter. The
 * EDITOR_TYPE preference chooses between the text-editing layout and a brush-only layout with a
 * background image, and it also decides which screen follows a save.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.madrapps.pikolo.HSLColorPicker;
import com.madrapps.pikolo.listeners.OnColorSelectionListener;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.BrushsEffect.LoadBrush;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.BrushsEffect.OverlayBrushView;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Debug;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Zoomming.MultiTouchListener;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Zoomming.MyTouchListener;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.stickerview.StickerView;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ADPS.NewBrushAdapter;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.util.ArrayList;

/**
 * Most view fields stay null until Init runs, and the banner callbacks test textView for null to
 * tell whether the screen has been built yet.
 */
public class TextMaker extends LocalActivity {
    private static final int INTENT_REQUEST_GET_IMAGES = 13;
    String TAG = "TextMaker";
    OverlayBrushView overlayBrushView;
    TextView textView;
    SeekBar seekBar;
    LinearLayout ll_next, ll_bursh, ll_back, ll_add_photo, layMagicBrushUndo, layMagicBrushDelete,
            layMagicBrushDone, ll_magic_brush, ll_sticker, ll_bg, ll_overly, ll_frame,
            ll_opacity_sticker, ll_overlay, ll_text_size, ll_text_bold,
            ll_text_italic, ll_text_normal, font_style, ll_shadow_color;
    LoadBrush loadBrush;
    ImageView inputKet, btn_font, btn_textColor, btn_textStyle, btn_normal_bold_font;
    ImageView frame, img_belanding, img_background, btn_movement, img_magic_brush;
    /**
     * Starts at 25 and is then replaced by each seekBar progress value.
     * TextView.setTextSize(float) reads the value in scaled pixels.
     */
    int fontSize = 25;
    RelativeLayout layout_main_frame;
    FrameLayout ll_ad;
    LinearLayout bottom_menu;
    SeekBar seek_opacity, seek_overlay;
    /**
     * The sticker that is in edit mode now. It is null until initBitmapofStiker adds the first
     * sticker.
     */
    private StickerView mCurrentView;
    /**
     * Given to every MultiTouchListener that btn_movement installs. Its callback takes no action
     * for down, move or up events.
     */
    MyTouchListener myTouchListener = new MyTouchListener() {
        @Override
        public void callback(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
        }
    };
    /**
     * The three shadow fields are shared by RadiosShadow and setXYshadow. Each of those calls
     * re-applies all three through setShadowLayer, so changing one value keeps the other two. The
     * single offset is used for both dx and dy, so the shadow moves diagonally.
     */
    private int shadowOffset = 10;
    private int shadowRadius = 10;
    /**
     * An ARGB colour int that stays in use until the colour dialog, opened with flag 2, replaces
     * it.
     */
    private int shadowcolor = 0xFFff0000;
    /**
     * One listener serves three seek bars and tells them apart by view id. Init must register it
     * on seekBar, shadwoXYSeekBar and shadowRadiosSeekBar.
     */
    SeekBar.OnSeekBarChangeListener monSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The shadow bars ignore the progress argument, because their helpers read the bar's
            // own progress. Only the font-size bar uses progress directly.
            switch (seekBar.getId()) {
                case R.id.shadwoXYSeekBar:
                    setXYshadow();
                    break;
                case R.id.shadowRadiosSeekBar:
                    RadiosShadow();
                    break;
                case R.id.seekBar:
                    try {
                        // Progress 0 gives a text size of 0, which hides the text until the bar is
                        // moved again.
                        fontSize = progress;
                        textView.setTextSize(fontSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    AdManagerAdView adManagerView;
    FrameLayout frmAdView;
    AdView admobBAdView;
    RecyclerView brush_effects_layout;
    /**
     * Shared by almost every button. Before it dispatches on which view was clicked, it resets the
     * transient state, so each click starts from a screen with no panels open and no text
     * movement.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            // Removes the drag listener, so any button other than btn_movement ends text movement
            // mode.
            textView.setOnTouchListener(null);
            // Every click counts toward the ad threshold that onCreate checks.
            ChangeConstants.adcount++;
            font_style.setVisibility(View.GONE);
            ll_text_size.setVisibility(View.GONE);
            // Only a brush selection sets this static flag to false (in showBrushEffects), so any
            // later click sets it back to true.
            OverlayBrushView.ontouchoverlayWhenBrushView = true;
            ll_opacity_sticker.setVisibility(View.GONE);
            ll_overlay.setVisibility(View.GONE);
            // Takes the current sticker out of edit mode before any action runs. The save path
            // relies on this, because the canvas is captured right afterwards.
            resetFocousofStiker();
            if (view == ll_next) {
                // isFinish is false, so after a successful save onPostExecute opens ShareImage or
                // MyWork rather than just closing.
                new SaveFilesTask(true, false).execute(layout_main_frame);
            } else if (view == inputKet) {
                PickText();
            } else if (view == btn_movement) {
                // A fresh MultiTouchListener is installed on each press, and the next click of any
                // other button removes it again.
                textView.setOnTouchListener(new MultiTouchListener(myTouchListener));
                Toast.makeText(getActivity(), "Mow You Can Move Text", Toast.LENGTH_SHORT).show();
            } else if (view == ll_add_photo) {
                // adding a photo has no action here
            } else if (view == btn_font) {
                // Each Sticker launch first stores an EMOJI_TYPE preference and uses its own
                // request code: font 888, sticker 333, background 777, blend 666, frame 222.
                // onActivityResult branches on these same codes.
                Utils.setPref(getActivity(), "EMOJI_TYPE", "Font");
                Intent intent = new Intent(getActivity(), Sticker.class);
                startActivityForResult(intent, 888);
            } else if (view == btn_textColor) {
                ColorPICKER(1);
            } else if (view == ll_shadow_color) {
                // font_style was hidden a few lines earlier and is shown again here, then the
                // colour dialog opens with flag 2 so the chosen colour goes to the shadow.
                font_style.setVisibility(View.VISIBLE);
                ColorPICKER(2);
            } else if (view == btn_textStyle) {
                ll_text_size.setVisibility(View.VISIBLE);
            } else if (view == btn_normal_bold_font) {
                font_style.setVisibility(View.VISIBLE);
            } else if (view == ll_text_bold) {
                try {
                    // The style is applied on top of the current typeface, so a font picked
                    // through request 888 is kept.
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    textView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view == ll_text_italic) {
                try {
                    textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
                    textView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view == ll_text_normal) {
                try {
                    // Resets the family to SERIF, which discards any font loaded from a file
                    // through request 888.
                    textView.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                    textView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view == ll_magic_brush || view == img_magic_brush) {
                ll_bursh.setVisibility(View.VISIBLE);
                // The brush list and its adapter are built only once for each screen instance, and
                // later presses only show the panel again.
                if (!brush_effects_loaded) {
                    showBrushEffects();
                    brush_effects_loaded = true;
                }
            } else if (view == layMagicBrushDelete) {
                overlayBrushView.ClearAllBrushes();
            } else if (view == layMagicBrushUndo) {
                overlayBrushView.RedoBrush();
            } else if (view == layMagicBrushDone) {
                // Hides the brush panel. The flag was already set to true at the top of this
                // listener.
                OverlayBrushView.ontouchoverlayWhenBrushView = true;
                ll_bursh.setVisibility(View.GONE);
            } else if (view == ll_sticker) {
                Utils.setPref(getActivity(), "EMOJI_TYPE", "emojis");
                Intent intent = new Intent(getActivity(), Sticker.class);
                startActivityForResult(intent, 333);
            } else if (view == ll_bg) {
                Utils.setPref(getActivity(), "EMOJI_TYPE", "background");
                Intent intent = new Intent(getActivity(), Sticker.class);
                startActivityForResult(intent, 777);
            } else if (view == ll_overly) {
                Utils.setPref(getActivity(), "EMOJI_TYPE", "blend");
                Intent intent = new Intent(getActivity(), Sticker.class);
                startActivityForResult(intent, 666);
            } else if (view == ll_frame) {
                Utils.setPref(getActivity(), "EMOJI_TYPE", "frame");
                Intent intent = new Intent(getActivity(), Sticker.class);
                startActivityForResult(intent, 222);
            }
        }
    };
    /**
     * Filled by showBrushEffects with asset URIs and handed to NewBrushAdapter.
     */
    private ArrayList<String> brush_effects_res = new ArrayList<>();
    private boolean brush_effects_loaded = false;
    /**
     * Holds the sticker views now on mContentRootView. A sticker is added in initBitmapofStiker
     * and removed by its delete action, and the opacity bar checks whether this list is empty.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    boolean isEditChange = false;
    /**
     * Computed once when the activity is created, from epoch seconds: 5000 ms gives "Status_5".
     * Every save from this instance therefore uses the same name.
     */
    private String file_name = "Status_" + System.currentTimeMillis() / 1000;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.text_art);
        mcontext = getActivity();
        // Once the shared counter reaches App_counter, a connected device calls loadAd, and the
        // banner runs with flag 0, which builds the screen at once. Otherwise the banner runs with
        // B_loader, and a non-zero value there delays building the screen until the banner reports
        // back.
        if (ChangeConstants.adcount >= ChangeConstants.App_counter) {
            if (Utils.isInternetConnected(getActivity())) {
                loadAd(this);
            }
            LoadBannerAD(0);
        } else {
            LoadBannerAD(ChangeConstants.B_loader);
        }
    }

    /**
     * Dismisses the progress dialog that LoadBannerAD may have shown, hides the ad placeholder
     * text and builds the screen through Init.
     */
    private void LoadContent() {
        Utils.progressDialogDismiss();
        TextView txt_ad = findViewById(R.id.txt_ad);
        txt_ad.setVisibility(View.GONE);
        // Init can run more than once: LoadGoogleBanner calls LoadContent again for B_type 4 or an
        // unknown type after a flag-0 call. Each run binds the views again and sets their
        // listeners again.
        Init();
    }

    private void Init() {
        TextView header_name = findViewById(R.id.header_name);
        header_name.setText("Text Maker");
        ll_next = findViewById(R.id.ll_next);
        textView = findViewById(R.id.textView);
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ll_add_photo = findViewById(R.id.ll_add_photo);
        ll_add_photo.setOnClickListener(mOnClickListener);

        inputKet = findViewById(R.id.inputKet);
        btn_font = findViewById(R.id.btn_font);
        btn_textColor = findViewById(R.id.btn_textColor);
        btn_textStyle = findViewById(R.id.btn_textStyle);
        ll_text_size = findViewById(R.id.ll_text_size);
        font_style = findViewById(R.id.font_style);
        ll_text_bold = findViewById(R.id.ll_text_bold);
        ll_text_italic = findViewById(R.id.ll_text_italic);
        ll_text_normal = findViewById(R.id.ll_text_normal);
        btn_normal_bold_font = findViewById(R.id.btn_normal_bold_font);
        frame = findViewById(R.id.frame);
        img_belanding = findViewById(R.id.img_belanding);
        img_background = findViewById(R.id.img_background);
        btn_movement = findViewById(R.id.btn_movement);
        ll_sticker = findViewById(R.id.ll_sticker);
        ll_bg = findViewById(R.id.ll_bg);
        ll_overly = findViewById(R.id.ll_overly);
        ll_frame = findViewById(R.id.ll_frame);
        ll_opacity_sticker = findViewById(R.id.ll_opacity_sticker);
        ll_overlay = findViewById(R.id.ll_overlay);
        ll_shadow_color = findViewById(R.id.ll_shadow_color);

        ll_next.setOnClickListener(mOnClickListener);
        inputKet.setOnClickListener(mOnClickListener);
        btn_font.setOnClickListener(mOnClickListener);
        btn_textColor.setOnClickListener(mOnClickListener);
        btn_textStyle.setOnClickListener(mOnClickListener);
        btn_normal_bold_font.setOnClickListener(mOnClickListener);
        ll_text_bold.setOnClickListener(mOnClickListener);
        ll_text_italic.setOnClickListener(mOnClickListener);
        ll_text_normal.setOnClickListener(mOnClickListener);
        ll_sticker.setOnClickListener(mOnClickListener);
        ll_bg.setOnClickListener(mOnClickListener);
        ll_overly.setOnClickListener(mOnClickListener);
        ll_frame.setOnClickListener(mOnClickListener);
        ll_shadow_color.setOnClickListener(mOnClickListener);
        btn_movement.setOnClickListener(mOnClickListener);


        // Stickers are added to this view, while the save task captures layout_main_frame.
        mContentRootView = findViewById(R.id.canvasView);
        layout_main_frame = findViewById(R.id.layout_main_frame);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(monSeekBarChangeListener);

        ll_bursh = findViewById(R.id.ll_bursh);
        ll_bursh.setVisibility(View.GONE);
        // A static factory that takes the activity. The brush for a list position is fetched later
        // through loadBrushInstance(position).
        loadBrush = LoadBrush.loadBrushInstance(getActivity());
        overlayBrushView = findViewById(R.id.brushoverlay);
        layMagicBrushDelete = findViewById(R.id.layMagicBrushDelete);
        layMagicBrushDelete.setOnClickListener(mOnClickListener);
        layMagicBrushUndo = findViewById(R.id.layMagicBrushUndo);
        layMagicBrushUndo.setOnClickListener(mOnClickListener);
        layMagicBrushDone = findViewById(R.id.layMagicBrushDone);
        layMagicBrushDone.setOnClickListener(mOnClickListener);
        brush_effects_layout = findViewById(R.id.brush_effects_layout);
        // The brush thumbnails scroll in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        brush_effects_layout.setLayoutManager(layoutManager);
        brush_effects_layout.setItemAnimator(new DefaultItemAnimator());
        ll_magic_brush = findViewById(R.id.ll_magic_brush);
        img_magic_brush = findViewById(R.id.img_magic_brush);
        ll_magic_brush.setOnClickListener(mOnClickListener);
        img_magic_brush.setOnClickListener(mOnClickListener);
        seek_opacity = findViewById(R.id.seek_opacity);
        seek_overlay = findViewById(R.id.seek_overlay);

        shadwoXYSeekBar = findViewById(R.id.shadwoXYSeekBar);
        shadwoXYSeekBar.setOnSeekBarChangeListener(monSeekBarChangeListener);

        shadowRadiosSeekBar = findViewById(R.id.shadowRadiosSeekBar);
        shadowRadiosSeekBar.setOnSeekBarChangeListener(monSeekBarChangeListener);

        // This must come after seek_opacity and seek_overlay are found, because it registers their
        // listeners directly.
        seekChange();

        bottom_menu = findViewById(R.id.bottom_menu);
        // The default "EDIT" selects the text-editing layout, and an optional "text" extra fills
        // textView. Any other value hides the menu, opens the brush panel and shows the image from
        // the "image_uri" extra as the background with the text hidden.
        if (Utils.getPref(getActivity(), "EDITOR_TYPE", "EDIT").equals("EDIT")) {
            bottom_menu.setVisibility(View.VISIBLE);
            Bundle creative = getIntent().getExtras();
            if (creative != null) {
                if (creative.containsKey("text")) {
                    String text = creative.getString("text");
                    Log.e(TAG, "text:" + text);
                    textView.setText(text);
                }
            }
        } else {
            bottom_menu.setVisibility(View.GONE);
            ll_bursh.setVisibility(View.VISIBLE);
            // The extras are read inside this guard, so the background image is loaded only on the
            // Init call that first builds the brush list.
            if (!brush_effects_loaded) {
                try {
                    bottom_menu.setVisibility(View.GONE);
                    if (!brush_effects_loaded) {
                        showBrushEffects();
                        brush_effects_loaded = true;
                    }
                    ll_bursh.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Debug.PrintException(e);
                }

                Bundle creative = getIntent().getExtras();
                if (creative != null) {
                    if (creative.containsKey("image_uri")) {
                        String file_path = creative.getString("image_uri");
                        Log.e(TAG, "file_path:" + file_path);
                        textView.setVisibility(View.GONE);
                        Glide.with(getActivity()).load(file_path).into(img_background);
                    }
                }
            }
        }

    }

    /**
     * Opens a full-screen dialog with a transparent background where the text is typed. If the
     * dialog has no window, nothing is shown and the text stays as it is.
     */
    private void PickText() {
        final Dialog dialogspinner = new Dialog(Utils.GetDialogContext(getActivity()));
        dialogspinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialogspinner.getWindow() != null) {
            dialogspinner.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogspinner.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            View layoutView = getLayoutInflater().inflate(R.layout.pick_text, null);
            final ImageView img_close = layoutView.findViewById(R.id.img_close);
            final ImageView img_ok = layoutView.findViewById(R.id.img_ok);
            final AppCompatEditText edit_textview = layoutView.findViewById(R.id.edit_textview);
            dialogspinner.setContentView(layoutView);
            dialogspinner.show();
            edit_textview.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Marks the field as soon as it becomes empty, but cannot stop the user from
                    // leaving it empty.
                    if (s.toString().isEmpty()) {
                        edit_textview.setError("Please Enter Text");
                    }
                }
            });
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogspinner.dismiss();
                }
            });

            img_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes only on non-empty input. A string of spaces is accepted,
                    // because only zero length is refused.
                    String text_without_space = edit_textview.getText().toString();
                    if (text_without_space.isEmpty()) {
                        edit_textview.setError("Please Enter Text");
                    } else {
                        dialogspinner.dismiss();
                        try {
                            textView.setText(text_without_space);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    SeekBar shadowRadiosSeekBar, shadwoXYSeekBar;

    private void RadiosShadow() {
        try {
            // Integer division: progress 37 gives a radius of 7, and progress 0 to 4 gives 0,
            // which removes the shadow layer entirely.
            shadowRadius = shadowRadiosSeekBar.getProgress() / 5;
            textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowcolor);
            textView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setXYshadow() {
        try {
            // Maps progress onto a signed offset: 0 gives -10 (shadow up and to the left), 50
            // gives 0, 37 gives 7 - 10 = -3, and 75 gives 5.
            shadowOffset = shadwoXYSeekBar.getProgress() / 5 - 10;
            textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowcolor);
            textView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wires the two bars that act on layers rather than on the text. Both map progress through
     * division by 255f, so 255 is fully opaque and 128 is about half.
     */
    private void seekChange() {

        seek_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // An empty mViews means no sticker to fade, so the opacity panel closes itself
                // instead.
                if (!mViews.isEmpty()) {
                    mCurrentView.setInEdit(true);
                    mCurrentView.setAlpha(progress / 255f);
                } else {
                    ll_opacity_sticker.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_overlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fades the blend image. onActivityResult sets this bar to 255 whenever a new
                // blend image arrives.
                img_belanding.setAlpha(progress / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Builds the ten brush thumbnail URIs in the background and creates the adapter on the UI
     * thread in onPostExecute. The list is cleared first, so running this again does not duplicate
     * entries.
     */
    private void showBrushEffects() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    brush_effects_res.clear();
                    brush_effects_res.add("file:///android_asset/brushthumb/b1.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b2.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b3.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b4.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b5.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b6.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b7.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b8.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b9.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b10.png");
                } catch (Exception e) {
                    try {
                        Debug.PrintException(e);
                    } catch (Exception e1) {
                        Debug.PrintException(e1);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                NewBrushAdapter brush_adapter = new NewBrushAdapter(getActivity(), brush_effects_res);
                brush_effects_layout.setAdapter(brush_adapter);
                brush_adapter.setClickListener(new NewBrushAdapter.EffectItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        // The brush for the tapped position is applied after a 1000 ms delay. The
                        // Handler is created in onPostExecute, so the Runnable runs on the main
                        // thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                overlayBrushView.setBrushResFoundMap(loadBrush.loadBrushInstance(position));
                                // Turns the overlay flag off once a brush is set. The next click
                                // through mOnClickListener turns it back on.
                                OverlayBrushView.ontouchoverlayWhenBrushView = false;
                            }
                        }, 1000);
                    }
                });
            }
        }.execute();
    }

    /**
     * Flag 1 colours the text, and any other value becomes the shadow colour. The one-element
     * array lets the listener, which must capture only effectively final variables, store each
     * colour selected. If OK is pressed before any selection, the array's initial value is
     * applied.
     */
    private void ColorPICKER(final int flagcolor) {

        final int[] color = {121212};
        final Dialog dialogspinner = new Dialog(Utils.GetDialogContext(getActivity()));
        dialogspinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialogspinner.getWindow() != null) {
            dialogspinner.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogspinner.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            View layoutView = getLayoutInflater().inflate(R.layout.pick_color, null);
            final HSLColorPicker colorPicker = layoutView.findViewById(R.id.colorPicker);
            final TextView txt_cancel = layoutView.findViewById(R.id.txt_cancel);
            final TextView txt_ok = layoutView.findViewById(R.id.txt_ok);
            dialogspinner.setContentView(layoutView);
            dialogspinner.show();
            colorPicker.setColorSelectionListener(new OnColorSelectionListener() {
                @Override
                public void onColorSelected(@ColorInt int colorSelected) {
                    color[0] = colorSelected;
                }

                @Override
                public void onColorSelectionStart(@ColorInt int colorSelected) {

                }

                @Override
                public void onColorSelectionEnd(@ColorInt int colorSelected) {

                }
            });
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialogspinner.dismiss();
                }
            });
            // Cancel closes the dialog and changes nothing. OK applies only the last colour the
            // picker reported.
            txt_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialogspinner.dismiss();
                    if (flagcolor == 1) {
                        setFontColor(color[0]);
                    } else {
                        shadowcolor = color[0];
                        // Both helpers are called, so the shadow is rebuilt from the current value
                        // of each seek bar along with the new colour.
                        setXYshadow();
                        RadiosShadow();
                    }
                }
            });
        }
    }

    private void setFontColor(int color) {
        try {
            textView.setTextColor(color);
            textView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    RelativeLayout mContentRootView;

    /**
     * A null bitmap is ignored. Otherwise a new StickerView that fills the canvas and is centred
     * on it is added to mContentRootView and to mViews, and it becomes the one sticker in edit
     * mode.
     */
    public void initBitmapofStiker(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                isEditChange = true;
                StickerView stickerView = new StickerView(this);
                stickerView.setBitmap(bitmap);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Removes the sticker from both the list and the layout, so the opacity
                        // bar's empty check stays in step with what is on screen.
                        mViews.remove(stickerView);
                        mContentRootView.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        // mCurrentView is not null here, because setCurrentEdit made this sticker
                        // current when it was added. Moving edit mode to the tapped sticker keeps
                        // only one sticker in edit mode.
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        isEditChange = true;
                        mCurrentView.setInEdit(true);
                    }
                });

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                mContentRootView.addView(stickerView, params);

                mViews.add(stickerView);
                setCurrentEdit(stickerView);
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }

    }

    /**
     * Turns off edit mode on the previous sticker before marking the new one, so at most one
     * sticker is in edit mode.
     */
    private void setCurrentEdit(StickerView stickerView) {
        try {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = stickerView;
            stickerView.setInEdit(true);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    public void resetFocousofStiker() {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
    }

    /**
     * Glide decodes the path asynchronously, and the sticker is added only when onResourceReady
     * delivers the bitmap. That means it may appear after the opacity panel has already been
     * shown.
     */
    private void loadBitmapofStickerPhoto(final String emojis_path) {
        Debug.e(TAG, "emojis_path::" + emojis_path);
        Glide.with(getActivity()).asBitmap().load(emojis_path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                initBitmapofStiker(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String emojis_path = "";
        // Each returning picker counts toward the ad threshold, whatever its result.
        ChangeConstants.adcount++;
        // Every branch acts only on RESULT_OK with the named extra present and a non-empty path.
        // Anything else leaves the canvas unchanged.
        if (requestCode == 333) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("emoji_path")) {
                    emojis_path = intent.getStringExtra("emoji_path");
                    if (emojis_path != null && emojis_path.length() != 0) {
                        Debug.e(TAG, "Result Emojis_path::" + emojis_path);
                        loadBitmapofStickerPhoto(emojis_path);
                        // The opacity panel is shown at once, while the sticker itself arrives
                        // later from Glide.
                        ll_opacity_sticker.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            return;
        }
        // A frame result replaces the frame image.
        if (requestCode == 222) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("emoji_path")) {
                    emojis_path = intent.getStringExtra("emoji_path");
                    if (emojis_path != null && emojis_path.length() != 0) {
                        Glide.with(getActivity()).load(emojis_path).into(frame);
                    }
                }
                return;
            }
        } else if (requestCode == 444) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("text_path")) {
                    emojis_path = intent.getStringExtra("text_path");
                    if (emojis_path != null && emojis_path.length() != 0) {
                        try {
                            // A "text_path" result is decoded from a file into a sticker. If
                            // decoding fails, the result is null and no sticker is added.
                            Bitmap bitmap = BitmapFactory.decodeFile(emojis_path);
                            if (bitmap != null) {
                                Debug.e(TAG, "decodeFile getHeight is " + bitmap.getHeight());
                                Debug.e(TAG, "decodeFile getHeight is " + bitmap.getWidth());
                                initBitmapofStiker(bitmap);
                            }
                        } catch (Exception e) {
                            Debug.PrintException(e);

                        }
                    }
                }
            }
        } else if (requestCode == 666) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("emoji_path")) {
                    emojis_path = intent.getStringExtra("emoji_path");
                    if (emojis_path != null && emojis_path.length() != 0) {
                        Debug.e(TAG, "Result Emojis_path::" + emojis_path);
                        Glide.with(getActivity()).load(emojis_path).into(img_belanding);
                        ll_overlay.setVisibility(View.VISIBLE);
                        // A new blend image starts fully opaque and opens its opacity panel.
                        seek_overlay.setProgress(255);
                    }
                }
                return;
            }
        } else if (requestCode == 777) {
            // Results for request 777 and request 999 both replace the background image.
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("emoji_path")) {
                    emojis_path = intent.getStringExtra("emoji_path");
                    if (emojis_path != null && emojis_path.length() != 0) {
                        Debug.e(TAG, "Result Emojis_path::" + emojis_path);
                        Glide.with(getActivity()).load(emojis_path).into(img_background);
                    }
                }
                return;
            }
        } else if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("emoji_path")) {
                    emojis_path = intent.getStringExtra("emoji_path");
                    if (emojis_path != null && emojis_path.length() != 0) {
                        Debug.e(TAG, "Result Emojis_path::" + emojis_path);
                        Glide.with(getActivity()).load(emojis_path).into(img_background);
                    }
                }
                return;
            }
        } else if (requestCode == INTENT_REQUEST_GET_IMAGES) {

        } else if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("emoji_path")) {
                    emojis_path = intent.getStringExtra("emoji_path");
                    if (emojis_path != null && emojis_path.length() != 0) {
                        Debug.e(TAG, "Result Emojis_path::" + emojis_path);
                        Typeface type = Typeface.createFromFile(emojis_path.replace("file://", ""));
                        textView.setTypeface(type);
                    }
                }
                return;
            }
        }
    }

    /**
     * Shows a progress dialog, captures the given layout as a bitmap in the background and saves
     * it as a PNG under file_name. The result is the saved path, or null if capturing or saving
     * failed.
     */
    private class SaveFilesTask extends AsyncTask<RelativeLayout, Void, String> {
        final boolean isFinish;
        final boolean isShare;

        public SaveFilesTask(boolean isShare, boolean isFinish) {
            super();
            this.isShare = isShare;
            this.isFinish = isFinish;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Utils.progressDialog(getActivity());
        }

        @Override
        protected String doInBackground(RelativeLayout... arrRelativeLayout) {
            String saved_file_path = null;
            try {
                Bitmap obj_bmp = Utils.getCacheBitMap(arrRelativeLayout[0]);
                if (obj_bmp != null) {
                    // Saves as PNG with quality 100. If getCacheBitMap returns null, the task
                    // returns null and the failure branch runs.
                    saved_file_path = Utils.savePicture(getActivity(), obj_bmp, file_name, 100, "png");
                }
            } catch (Exception e) {
                Debug.printStackTrace(getActivity(), "SaveFilesTask", e);
            }
            return saved_file_path;
        }

        @Override
        protected void onPostExecute(String file_path) {
            super.onPostExecute(file_path);
            // A null or empty path means nothing was saved: the dialog closes, failed_to_save is
            // shown and no screen is opened.
            if (file_path != null && file_path.length() != 0) {
                try {
                    isEditChange = false;
                    // isFinish true only closes this screen. Otherwise the next screen follows
                    // EDITOR_TYPE: "EDIT" opens ShareImage with the saved path, and any other
                    // value opens MyWork. In both cases this screen closes.
                    if (isFinish) {
                        getActivity().finish();
                    } else {
                        Utils.progressDialogDismiss();
                        if (Utils.getPref(getActivity(), "EDITOR_TYPE", "EDIT").equals("EDIT")) {
                            Intent intent = new Intent(getApplicationContext(), ShareImage.class);
                            intent.putExtra("image_uri", file_path);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), MyWork.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                    Debug.PrintException(e);
                }

            } else {
                Utils.progressDialogDismiss();
                Toast.makeText(getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Offline, the ad container is hidden and the screen is built straight away. Online, flag 0
     * builds the screen at once. Any other value shows a progress dialog and waits for the banner
     * callback, which calls LoadContent.
     */
    private void LoadBannerAD(int isProgressEnable) {
        ChangeConstants.adcount++;
        if (Utils.isInternetConnected(getActivity())) {
            if (isProgressEnable == 0) {
                LoadGoogleBanner(0);
            } else {
                Utils.progressDialog(getActivity());
                LoadGoogleBanner(1);
            }
        } else {
            FrameLayout adcontainer = findViewById(R.id.ll_ad);
            adcontainer.setVisibility(View.GONE);
            LoadContent();
        }
    }

    /**
     * ll_ad and frmAdView are looked up here because the loaders below and LoadContent's callers
     * need them before Init runs.
     */
    private void LoadGoogleBanner(final int isonBack) {
        ll_ad = findViewById(R.id.ll_ad);
        frmAdView = findViewById(R.id.frmAdView);
        if (isonBack == 0) {
            LoadContent();
        }

        // B_type 4 and unknown values show no banner, 2 uses the ADX loader only and 1 uses AdMob
        // only. Type 3 alternates on the counter after it is raised: 0 becomes 1 (odd) and goes to
        // ADX, then 1 becomes 2 (even) and goes to AdMob.
        if (ChangeConstants.B_type == 4) {
            ll_ad.setVisibility(View.GONE);
            LoadContent();
        } else if (ChangeConstants.B_type == 3) {
            ChangeConstants.adcountADSBanner++;
            if (ChangeConstants.adcountADSBanner % 2 == 0) {
                LoadAdmobBanner(isonBack);
            } else {
                LoadADXBanner(isonBack);
            }
        } else if (ChangeConstants.B_type == 2) {
            LoadADXBanner(isonBack);
        } else if (ChangeConstants.B_type == 1) {
            LoadAdmobBanner(isonBack);
        } else {
            ll_ad.setVisibility(View.GONE);
            LoadContent();
        }
    }

    /**
     * Creates a new ADX banner view and replaces whatever frmAdView held before, so only one
     * banner is attached.
     */
    private void LoadADXBanner(final int adtype) {
        adManagerView = new AdManagerAdView(this);
        adManagerView.setAdUnitId(ChangeConstants.B_adx_id);
        adManagerView.setAdSize(AdSize.BANNER);
        frmAdView.removeAllViews();
        frmAdView.addView(adManagerView);
        adManagerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // On failure the ad space collapses. The screen is built here only in flag-1 mode,
                // since flag 0 has already built it, and only once: a refreshed banner calls back
                // again, and building anew would drop the user's edits.
                ll_ad.setVisibility(View.GONE);
                if (adtype == 1 && textView == null) {
                    LoadContent();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A successful load also builds the screen in flag-1 mode, but only if Init has
                // not run yet.
                if (adtype == 1 && textView == null) {
                    LoadContent();
                }
            }
        });
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adManagerView.loadAd(adRequest);
    }

    /**
     * Does the same as the ADX loader with the AdMob view and request. The checks for flag 1 and a
     * null textView keep the screen from being built twice when the banner fires again.
     */
    private void LoadAdmobBanner(final int adtype) {
        admobBAdView = new AdView(this);
        admobBAdView.setAdUnitId(ChangeConstants.B_admob_id);
        admobBAdView.setAdSize(AdSize.BANNER);
        frmAdView.removeAllViews();
        frmAdView.addView(admobBAdView);
        admobBAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                ll_ad.setVisibility(View.GONE);
                if (adtype == 1 && textView == null) {
                    LoadContent();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adtype == 1 && textView == null) {
                    LoadContent();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBAdView.loadAd(adRequest);
    }

    /**
     * Pauses whichever banners exist before the activity itself pauses. onResume resumes them only
     * after super.onResume.
     */
    @Override
    public void onPause() {
        if (admobBAdView != null) {
            admobBAdView.pause();
        }
        if (adManagerView != null) {
            adManagerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (admobBAdView != null) {
            admobBAdView.resume();
        }
        if (adManagerView != null) {
            adManagerView.resume();
        }
    }

    /**
     * Destroys both banners before super.onDestroy. Any error during teardown is logged, and the
     * activity still finishes destroying.
     */
    @Override
    public void onDestroy() {
        try {
            if (admobBAdView != null) {
                admobBAdView.destroy();
            }
            if (adManagerView != null) {
                adManagerView.destroy();
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }
}
