// Stand-in for the view animations library's YoYo, handed on to NineOldAndroids' ObjectAnimator
// and AnimatorSet.
package com.daimajia.androidanimations.library;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class YoYo {
    /** A composer for the technique. */
    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static class AnimationComposer {
        private final Techniques technique;
        private long duration = 1000;
        private Interpolator interpolator;
        private Animator.AnimatorListener listener;

        private AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        /** Sets the duration in milliseconds. */
        public AnimationComposer duration(long ms) {
            duration = ms;
            return this;
        }

        public AnimationComposer interpolate(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /** Sets the listener, told when the animation starts, ends or is cancelled. */
        public AnimationComposer withListener(Animator.AnimatorListener listener) {
            this.listener = listener;
            return this;
        }

        /** Plays the animation on the view. */
        public void playOn(View view) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleX", technique.scales),
                    ObjectAnimator.ofFloat(view, "scaleY", technique.scales));
            set.setDuration(duration);
            if (interpolator != null) {
                set.setInterpolator(interpolator);
            }
            if (listener != null) {
                set.addListener(listener);
            }
            set.start();
        }
    }
}
