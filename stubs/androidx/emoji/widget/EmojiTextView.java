/* Stand-in for androidx.emoji, which no registry serves: a thin layer that hands on to the served androidx.emoji2. */
package androidx.emoji.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Stand-in for androidx.emoji.widget.EmojiTextView (androidx.emoji is not served here), built on emoji2-views-helper.
 * Acts as a plain TextView until EmojiCompat has been configured (MainPage calls EmojiCompat.init).
 */
public class EmojiTextView extends AppCompatTextView {
    private EmojiTextViewHelper helper;

    public EmojiTextView(Context context) { this(context, null); }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getHelper() != null) getHelper().updateTransformationMethod();
    }

    private EmojiTextViewHelper getHelper() {
        if (helper == null && EmojiCompat.isConfigured()) helper = new EmojiTextViewHelper(this);
        return helper;
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(getHelper() != null ? getHelper().getFilters(filters) : filters);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        if (getHelper() != null) getHelper().setAllCaps(allCaps);
    }
}
