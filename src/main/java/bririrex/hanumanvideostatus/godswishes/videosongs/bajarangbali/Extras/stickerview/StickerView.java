/*
 * Draws one bitmap fitted inside the view and moves it by a drag offset. Each draw and each DOWN
 * recomputes the drawn rectangle through updateRect, so hit tests always match what is on screen.
 * A DOWN on the delete corner (in edit mode) calls onDeleteClick; a DOWN on the sticker outside
 * edit mode calls onEdit and then drags it. The listener decides whether setInEdit is called.
 */
package bririrex.hanumanvideostatus.godswishes.videosongs.bajarangbali.Extras.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one sticker bitmap centred in the view. The sticker can be dragged, and in edit mode it
 * gets a border and a delete corner at its top-left.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Radius of the red delete circle: 12 dp, so 36 px at density 3.
     */
    private final float deleteRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private OperationListener operationListener;
    /**
     * Drag offset from the centred position in view pixels; setBitmap resets it to 0.
     */
    private float offsetX, offsetY;
    private float lastX, lastY;
    /**
     * True only after a DOWN inside the sticker, so moves that began elsewhere never drag it.
     */
    private boolean dragging;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        deletePaint.setStyle(Paint.Style.FILL);
        deletePaint.setColor(Color.RED);
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(2 * density);
        crossPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Fills rect with where the bitmap is drawn: centred, shrunk to fit, then moved by the drag.
     */
    private boolean updateRect() {
        if (bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        // The scale is capped at 1, so small bitmaps keep their size and only large ones shrink.
        // Example: view 500x400, bitmap 1000x500: min(0.5, 0.8) = 0.5 gives 500x250 at left 0, top
        // 75.
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight()));
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2f + offsetX;
        float top = (getHeight() - h) / 2f + offsetY;
        rect.set(left, top, left + w, top + h);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateRect()) {
            return;
        }
        // A null source rectangle draws the whole bitmap stretched into rect.
        canvas.drawBitmap(bitmap, null, rect, bitmapPaint);
        if (inEdit) {
            canvas.drawRect(rect, borderPaint);
            // The circle is centred on the top-left corner, so part of it lies outside rect.
            canvas.drawCircle(rect.left, rect.top, deleteRadius, deletePaint);
            // Each arm of the cross reaches 0.45 of the radius from the corner.
            float d = deleteRadius * 0.45f;
            canvas.drawLine(rect.left - d, rect.top - d, rect.left + d, rect.top + d, crossPaint);
            canvas.drawLine(rect.left - d, rect.top + d, rect.left + d, rect.top - d, crossPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With nothing drawn the DOWN is refused, so the touch goes to the views below.
                if (!updateRect()) {
                    return false;
                }
                // The delete test runs before the bounds test because the delete circle reaches
                // outside rect. A delete tap is consumed without starting a drag.
                if (inEdit && Math.hypot(x - rect.left, y - rect.top) <= deleteRadius) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                // Returning false here means this view gets no more events from this gesture.
                if (!rect.contains(x, y)) {
                    return false;
                }
                // onEdit fires only while not in edit mode; the drag then starts either way.
                if (!inEdit && operationListener != null) {
                    operationListener.onEdit(this);
                }
                dragging = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The offset is not clamped, so a sticker can be dragged partly or fully out
                    // of the view.
                    offsetX += x - lastX;
                    offsetY += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        // Other actions, such as a second finger, are consumed and ignored.
        return true;
    }
}
