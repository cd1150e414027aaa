/*
 * Keeps a list of strokes, each a brush bitmap plus the points where it is stamped, and repaints
 * them all on every draw. setBrushResFoundMap must give a usable brush and the static flag must be
 * false before touches are taken: DOWN starts a stroke, MOVE and UP add stamps, and onDraw paints
 * every stamp. ClearAllBrushes and RedoBrush edit the same list and repaint.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.BrushsEffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer that paints brush stamps along the finger path. While
 * ontouchoverlayWhenBrushView is true it ignores touches so the views below get them.
 */
public class OverlayBrushView extends View {

    /**
     * Static, so it is shared by every overlay instance; it starts true, so a new overlay lets
     * touches pass through until some code sets it false.
     */
    public static boolean ontouchoverlayWhenBrushView = true;

    /**
     * Longer side of a stamp in dp, so at density 3 a stamp is 120 px across.
     */
    private static final float STAMP_SIZE_DP = 40f;

    /**
     * Kept in drawing order, so later strokes paint over earlier ones and RedoBrush takes its
     * stroke from the end.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap brush;
    /**
     * Only non-null between DOWN and UP/CANCEL of one gesture.
     */
    private Stroke current;
    /**
     * Centre of the last stamp placed, not the last touch point, so distance short of a full
     * spacing carries over to the next move.
     */
    private float lastX, lastY;

    public OverlayBrushView(Context context) {
        super(context);
    }

    public OverlayBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the brush used for new strokes, scaled to the stamp size. Null turns drawing off.
     */
    public void setBrushResFoundMap(Bitmap brush) {
        // A zero-size bitmap would make the scale divide by zero, so it is treated like null.
        if (brush == null || brush.getWidth() <= 0 || brush.getHeight() <= 0) {
            this.brush = null;
            return;
        }
        float size = STAMP_SIZE_DP * getResources().getDisplayMetrics().density;
        float scale = size / Math.max(brush.getWidth(), brush.getHeight());
        // Example: a 200x100 bitmap at density 2 gives size 80, scale 0.4, so 80x40; the floor of
        // 1 keeps a very thin bitmap from rounding to a 0 side, which createScaledBitmap does not
        // accept.
        int w = Math.max(1, Math.round(brush.getWidth() * scale));
        int h = Math.max(1, Math.round(brush.getHeight() * scale));
        this.brush = Bitmap.createScaledBitmap(brush, w, h, true);
    }

    public void ClearAllBrushes() {
        strokes.clear();
        current = null;
        invalidate();
    }

    /**
     * Removes the last stroke (the Undo button).
     */
    public void RedoBrush() {
        if (!strokes.isEmpty()) {
            Stroke removed = strokes.remove(strokes.size() - 1);
            // If the stroke being drawn is removed, clearing current stops the rest of that
            // gesture from adding points to a stroke that is no longer drawn.
            if (removed == current) {
                current = null;
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on DOWN means the rest of that gesture is not delivered to this view.
        if (ontouchoverlayWhenBrushView || brush == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke keeps the brush it started with, so a later brush change leaves
                // finished strokes unchanged.
                current = new Stroke(brush);
                strokes.add(current);
                current.points.add(new PointF(x, y));
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    addStamps(x, y);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // UP and CANCEL also stamp up to the last position before the stroke is
                    // closed.
                    addStamps(x, y);
                    current = null;
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * Adds stamps from the last stamp towards (x, y), half a stamp apart.
     */
    private void addStamps(float x, float y) {
        float spacing = Math.max(1f, Math.max(current.brush.getWidth(), current.brush.getHeight()) / 2f);
        float dx = x - lastX;
        float dy = y - lastY;
        float dist = (float) Math.hypot(dx, dy);
        // Example: last stamp (0,0), finger at (100,0), spacing 40: dist 100, count 2, stamps at
        // 40 and 80, and lastX becomes 80. When dist is 0, count is 0 and nothing divides by dist.
        int count = (int) (dist / spacing);
        for (int i = 1; i <= count; i++) {
            float t = i * spacing / dist;
            current.points.add(new PointF(lastX + dx * t, lastY + dy * t));
        }
        // The last-stamp position moves only when a stamp was placed, so small moves add up until
        // they reach a spacing.
        if (count > 0) {
            float t = count * spacing / dist;
            lastX += dx * t;
            lastY += dy * t;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            // Points are stamp centres, so each bitmap is moved back by half its size.
            float halfW = stroke.brush.getWidth() / 2f;
            float halfH = stroke.brush.getHeight() / 2f;
            for (PointF p : stroke.points) {
                canvas.drawBitmap(stroke.brush, p.x - halfW, p.y - halfH, paint);
            }
        }
    }

    private static class Stroke {
        final Bitmap brush;
        final List<PointF> points = new ArrayList<>();

        Stroke(Bitmap brush) {
            this.brush = brush;
        }
    }
}
