// Stand-in for the view animations library's composer (YoYo), handed on to android.animation's
// ObjectAnimator and AnimatorSet.
package com.a.a.a;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BaseInterpolator;

public class c_2 {
    private final b_2 technique;
    private long duration = 1000;
    private BaseInterpolator interpolator;
    private com.b.a.a_2.a_3 listener;

    private c_2(b_2 technique) {
        this.technique = technique;
    }

    /** A composer for the technique. */
    public static c_2 a(b_2 technique) {
        return new c_2(technique);
    }

    /** Sets the duration in milliseconds. */
    public c_2 a(long ms) {
        duration = ms;
        return this;
    }

    /**
     * Sets the interpolator. The parameter is the class BaseInterpolator, not the interface
     * Interpolator: with an interface here, a(view.findViewById(id)) would be ambiguous.
     */
    public c_2 a(BaseInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Sets the listener. */
    public c_2 a(com.b.a.a_2.a_3 listener) {
        this.listener = listener;
        return this;
    }

    /** Plays the animation on the view. */
    public com.b.a.a_2 a(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, technique.scales),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, technique.scales));
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        com.b.a.a_2 running = new com.b.a.a_2(set, listener);
        set.start();
        return running;
    }
}
