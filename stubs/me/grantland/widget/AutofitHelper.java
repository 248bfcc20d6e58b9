// Stand-in for the auto-fit text library's fitter: shrinks a TextView's text size until the text
// fits in the view's width times the allowed number of lines.
package me.grantland.widget;

import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class AutofitHelper {
    private static final Map<TextView, WeakReference<AutofitHelper>> FITTERS = new WeakHashMap<>();

    private final TextView view;
    private final float minSize;
    private float maxSize;
    private int maxLines = 1;
    private boolean enabled;

    private final View.OnLayoutChangeListener layoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> v.post(this::fit);

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            fit();
        }
    };

    private AutofitHelper(TextView view) {
        this.view = view;
        minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                view.getResources().getDisplayMetrics());
    }

    /** The fitter of this view. */
    public static AutofitHelper create(TextView view) {
        WeakReference<AutofitHelper> reference = FITTERS.get(view);
        AutofitHelper fitter = reference != null ? reference.get() : null;
        if (fitter == null) {
            fitter = new AutofitHelper(view);
            FITTERS.put(view, new WeakReference<>(fitter));
        }
        return fitter;
    }

    /** Turns fitting on; the size the view has then is the largest. */
    public AutofitHelper setEnabled(boolean on) {
        // Passing false does nothing here, unlike the library, where it removes the listeners and
        // restores the text size.
        if (on && !enabled) {
            enabled = true;
            maxSize = view.getTextSize();
            view.addOnLayoutChangeListener(layoutListener);
            view.addTextChangedListener(textWatcher);
            fit();
        }
        return this;
    }

    /** Sets how many lines the text may take. */
    public AutofitHelper setMaxLines(int lines) {
        maxLines = Math.max(1, lines);
        fit();
        return this;
    }

    private void fit() {
        int width = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        if (!enabled || width <= 0) {
            return;
        }
        CharSequence text = view.getText();
        TextPaint paint = new TextPaint(view.getPaint());
        float size = maxSize;
        paint.setTextSize(size);
        // Treats the text as one line spread over width times maxLines and ignores where lines
        // would break, unlike the library, which lays the text out in lines to check the fit.
        while (size > minSize && paint.measureText(text, 0, text.length()) > (float) width * maxLines) {
            size = Math.max(minSize, size - 1);
            paint.setTextSize(size);
        }
        if (size != view.getTextSize()) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
