// Stand-in for Calligraphy's context wrapper: its layout inflater creates the framework views and
// gives each TextView the default font of CalligraphyConfig.
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalligraphyContextWrapper extends ContextWrapper {
    private LayoutInflater inflater;

    private CalligraphyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new CalligraphyContextWrapper(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = new FontInflater(LayoutInflater.from(getBaseContext()), this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }

    private static class FontInflater extends LayoutInflater {
        private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};
        private static final Map<String, Typeface> FONTS = new HashMap<>();

        FontInflater(LayoutInflater original, Context newContext) {
            super(original, newContext);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new FontInflater(this, newContext);
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            View view = null;
            for (String prefix : PREFIXES) {
                try {
                    view = createView(name, prefix, attrs);
                    break;
                } catch (ClassNotFoundException e) {
                    // Not in this package; try the next.
                }
            }
            if (view == null) {
                view = super.onCreateView(name, attrs);
            }
            // Every framework TextView gets the default font, and any font named in the view's own
            // attributes or style is ignored, unlike Calligraphy, which applies those first. Views
            // named by their full class name are not created through this method, so they get no
            // font here.
            if (view instanceof TextView) {
                Typeface font = defaultFont();
                if (font != null) {
                    ((TextView) view).setTypeface(font);
                }
            }
            return view;
        }

        private Typeface defaultFont() {
            CalligraphyConfig config = CalligraphyConfig.get();
            if (config == null || config.getFontPath() == null) {
                return null;
            }
            String path = config.getFontPath();
            synchronized (FONTS) {
                if (!FONTS.containsKey(path)) {
                    Typeface font;
                    try {
                        font = Typeface.createFromAsset(getContext().getAssets(), path);
                    } catch (RuntimeException e) {
                        font = null;
                    }
                    FONTS.put(path, font);
                }
                return FONTS.get(path);
            }
        }
    }
}
