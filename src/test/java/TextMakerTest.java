import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.BrushsEffect.OverlayBrushView;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.ChangeConstants;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.Utils;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.stickerview.StickerView;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.MainPage;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.ShareImage;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.Sticker;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Pages.TextMaker;
import bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.R;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextMakerTest {

    private TextMaker maker;
    private TextView text;

    /** TextMaker as the Text tab's edit opens it, for the first Hindi line. */
    @Before
    public void setUp() {
        Screens.reset();
        MainPage main = Robolectric.buildActivity(MainPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lines = main.findViewById(R.id.recycler_view);
        lines.getChildAt(0).findViewById(R.id.ll_text_edit).performClick();
        maker = Screens.next(main, TextMaker.class);
        text = maker.findViewById(R.id.textView);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    /** Taps the picker button, picks item {@code index} in Sticker and hands the result back. */
    private String pick(int button, String type, int index) {
        maker.findViewById(button).performClick();
        assertEquals(type, Utils.getPref(maker, "EMOJI_TYPE", ""));
        ShadowActivity.IntentForResult request = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(Sticker.class.getName(), request.intent.getComponent().getClassName());
        Sticker sticker = Robolectric.buildActivity(Sticker.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = sticker.findViewById(R.id.recycler_view);
        Screens.tap(grid.getChildAt(index));
        assertTrue(sticker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sticker).getResultCode());
        Intent result = shadowOf(sticker).getResultIntent();
        shadowOf(maker).receiveResult(request.intent, Activity.RESULT_OK, result);
        return result.getStringExtra("emoji_path");
    }

    @Test
    public void theTextDialogRefusesAnEmptyTextAndSetsAnotherOne() {
        assertEquals(maker.getResources().getStringArray(R.array.hanuman_hindi)[0], text.getText().toString());
        maker.findViewById(R.id.inputKet).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.edit_textview);
        dialog.findViewById(R.id.img_ok).performClick();
        assertEquals("Please Enter Text", edit.getError().toString());
        assertTrue(dialog.isShowing());
        edit.setText("Jai Hanuman");
        dialog.findViewById(R.id.img_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Jai Hanuman", text.getText().toString());
    }

    @Test
    public void styleSizeColourShadowAndMove() {
        maker.findViewById(R.id.btn_normal_bold_font).performClick();
        assertEquals(View.VISIBLE, maker.findViewById(R.id.font_style).getVisibility());
        maker.findViewById(R.id.ll_text_bold).performClick();
        assertTrue(text.getTypeface().isBold());
        maker.findViewById(R.id.ll_text_italic).performClick();
        assertTrue(text.getTypeface().isItalic());
        maker.findViewById(R.id.ll_text_normal).performClick();
        assertEquals(Typeface.NORMAL, text.getTypeface().getStyle());

        maker.findViewById(R.id.btn_textStyle).performClick();
        assertEquals(View.VISIBLE, maker.findViewById(R.id.ll_text_size).getVisibility());
        maker.<SeekBar>findViewById(R.id.seekBar).setProgress(40);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, maker.getResources().getDisplayMetrics()),
                text.getTextSize(), 0.01f);

        // the colour dialog: a touch at the ring's right edge (hue 0) picks red
        maker.findViewById(R.id.btn_textColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.colorPicker);
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() - 5, picker.getHeight() / 2f);
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth() - 5, picker.getHeight() / 2f);
        dialog.findViewById(R.id.txt_ok).performClick();
        assertEquals(Color.RED, text.getCurrentTextColor());
        // the shadow colour: the ring's bottom (hue 90)
        maker.findViewById(R.id.ll_shadow_color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        picker = dialog.findViewById(R.id.colorPicker);
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, picker.getHeight() - 5);
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth() / 2f, picker.getHeight() - 5);
        dialog.findViewById(R.id.txt_ok).performClick();
        assertEquals(Color.HSVToColor(new float[]{90, 1, 1}), text.getShadowColor());
        assertEquals(10, text.getShadowRadius(), 0.01f);
        assertEquals(10, text.getShadowDx(), 0.01f);
        assertEquals(10, text.getShadowDy(), 0.01f);

        maker.findViewById(R.id.btn_movement).performClick();
        assertEquals("Mow You Can Move Text", ShadowToast.getTextOfLatestToast());
        drag(text, 10, 10, 40, 30);
        assertEquals(30, text.getTranslationX(), 0.01f);
        assertEquals(20, text.getTranslationY(), 0.01f);
    }

    @Test
    public void thePickerSetsFontStickerBackgroundBlendAndFrame() {
        Typeface before = text.getTypeface();
        String font = pick(R.id.btn_font, "Font", 0);
        assertTrue(font, font.startsWith("file://") && new File(font.substring(7)).isFile());
        assertNotEquals(before, text.getTypeface());

        assertEquals("file:///android_asset/emojis/emoji_1.png", pick(R.id.ll_sticker, "emojis", 0));
        ViewGroup canvas = maker.findViewById(R.id.canvasView);
        Screens.idleUntil(() -> canvas.getChildCount() == 1);
        assertTrue(canvas.getChildAt(0) instanceof StickerView);
        assertEquals(View.VISIBLE, maker.findViewById(R.id.ll_opacity_sticker).getVisibility());
        maker.<SeekBar>findViewById(R.id.seek_opacity).setProgress(51);
        assertEquals(0.2f, canvas.getChildAt(0).getAlpha(), 0.001f);

        pick(R.id.ll_bg, "background", 1);
        ImageView background = maker.findViewById(R.id.img_background);
        Screens.idleUntil(() -> background.getDrawable() != null);
        assertNotNull(background.getDrawable());

        pick(R.id.ll_overly, "blend", 0);
        ImageView blend = maker.findViewById(R.id.img_belanding);
        Screens.idleUntil(() -> blend.getDrawable() != null);
        assertEquals(View.VISIBLE, maker.findViewById(R.id.ll_overlay).getVisibility());
        maker.<SeekBar>findViewById(R.id.seek_overlay).setProgress(102);
        assertEquals(0.4f, blend.getAlpha(), 0.001f);

        assertEquals("file:///android_asset/frame/frame_2.png", pick(R.id.ll_frame, "frame", 1));
        ImageView frame = maker.findViewById(R.id.frame);
        Screens.idleUntil(() -> frame.getDrawable() != null);
        assertNotNull(frame.getDrawable());
    }

    private static int painted(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void theMagicBrushDrawsStrokesThatUndoAndClearRemove() {
        maker.findViewById(R.id.ll_magic_brush).performClick();
        assertEquals(View.VISIBLE, maker.findViewById(R.id.ll_bursh).getVisibility());
        RecyclerView brushes = maker.findViewById(R.id.brush_effects_layout);
        Screens.idleUntil(() -> brushes.getChildCount() > 0);
        assertEquals(10, brushes.getAdapter().getItemCount());
        brushes.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(OverlayBrushView.ontouchoverlayWhenBrushView);

        View overlay = maker.findViewById(R.id.brushoverlay);
        assertEquals(0, painted(overlay));
        drag(overlay, 40, 40, 300, 40);
        int one = painted(overlay);
        drag(overlay, 40, 200, 300, 200);
        int two = painted(overlay);
        assertTrue(one > 0 && two > one);
        maker.findViewById(R.id.layMagicBrushUndo).performClick();
        assertEquals(one, painted(overlay));
        maker.findViewById(R.id.layMagicBrushDelete).performClick();
        assertEquals(0, painted(overlay));
        maker.findViewById(R.id.layMagicBrushDone).performClick();
        assertEquals(View.GONE, maker.findViewById(R.id.ll_bursh).getVisibility());
        assertTrue(OverlayBrushView.ontouchoverlayWhenBrushView);
    }

    @Test
    public void nextSavesTheCanvasAndOpensTheShareScreen() {
        maker.findViewById(R.id.ll_next).performClick();
        Screens.idleUntil(() -> shadowOf(maker).peekNextStartedActivity() != null);
        ShareImage share = Screens.next(maker, ShareImage.class);
        String path = share.getIntent().getStringExtra("image_uri");
        assertTrue(path, path.startsWith(ChangeConstants.Dir_saved_path + "Status_") && path.endsWith(".png"));
        View canvas = maker.findViewById(R.id.layout_main_frame);
        Bitmap saved = Screens.decode(new File(path));
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
        assertTrue(maker.isFinishing());
    }

    @Test
    public void aSaveThatFailsClosesTheDialogAndSaysSo() throws Exception {
        ChangeConstants.Dir_saved_path = File.createTempFile("not-a-folder", null).getPath() + "/";
        maker.findViewById(R.id.ll_next).performClick();
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(maker.getString(R.string.failed_to_save), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(maker).getNextStartedActivity());
        assertFalse(maker.isFinishing());
    }

    @Test
    public void aRefreshedBannerKeepsTheEdits() {
        ChangeConstants.App_counter = 100;
        ChangeConstants.B_type = 1;
        ChangeConstants.B_loader = 1;
        TextMaker behindBanner = Robolectric.buildActivity(TextMaker.class, new Intent().putExtra("text", "Jai")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = behindBanner.findViewById(R.id.textView);
        assertEquals("Jai", shown.getText().toString());
        shown.setText("Jai Hanuman");
        AdView banner = (AdView) behindBanner.<ViewGroup>findViewById(R.id.frmAdView).getChildAt(0);
        banner.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Jai Hanuman", shown.getText().toString());
    }
}
