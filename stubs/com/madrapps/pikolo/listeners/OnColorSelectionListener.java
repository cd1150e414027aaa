/* Stand-in for the pikolo colour picker library (com.madrapps:pikolo), which no registry serves. */
package com.madrapps.pikolo.listeners;

import androidx.annotation.ColorInt;

/**
 * Told about colours picked on an HSLColorPicker.
 */
public interface OnColorSelectionListener {
    void onColorSelected(@ColorInt int color);

    void onColorSelectionStart(@ColorInt int color);

    void onColorSelectionEnd(@ColorInt int color);
}
