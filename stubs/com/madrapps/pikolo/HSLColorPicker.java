/* Stand-in for the pikolo colour picker library (com.madrapps:pikolo), which no registry serves. */
package com.madrapps.pikolo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.madrapps.pikolo.listeners.OnColorSelectionListener;

/**
 * Hue ring colour picker. Hue 0 (red) is at 3 o'clock and grows clockwise, as the SweepGradient
 * draws it; a touch picks the fully saturated colour at its angle around the centre.
 */
public class HSLColorPicker extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorSelectionListener listener;

    public HSLColorPicker(Context context) {
        this(context, null);
    }

    public HSLColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        centrePaint.setStyle(Paint.Style.FILL);
        centrePaint.setColor(Color.RED);
    }

    public void setColorSelectionListener(OnColorSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        ringPaint.setShader(new SweepGradient(w / 2f, h / 2f, colors, null));
        ringPaint.setStrokeWidth(Math.min(w, h) / 8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = ringPaint.getStrokeWidth();
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke / 2f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx, cy, Math.max(0, radius - stroke * 1.5f), centrePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f,
                event.getX() - getWidth() / 2f));
        if (angle < 0) {
            angle += 360;
        }
        // Only hue is chosen here, with saturation and value both fixed at 1, unlike pikolo, whose
        // picker also lets the user set saturation and lightness on their own arcs.
        int color = Color.HSVToColor(new float[]{(float) angle % 360f, 1f, 1f});
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                select(color);
                if (listener != null) {
                    listener.onColorSelectionStart(color);
                    listener.onColorSelected(color);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                select(color);
                if (listener != null) {
                    listener.onColorSelected(color);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onColorSelectionEnd(color);
                }
                break;
        }
        return true;
    }

    private void select(int color) {
        centrePaint.setColor(color);
        invalidate();
    }
}
