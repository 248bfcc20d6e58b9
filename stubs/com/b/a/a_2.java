// Stand-in for the view animations library's running animation (YoYoString), over an
// android.animation.Animator.
package com.b.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class a_2 {
    /** Hooks the listener, when there is one, to the animator. */
    public a_2(Animator animator, a_3 listener) {
        if (listener == null) {
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(a_2.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(a_2.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c(a_2.this);
            }
        });
    }

    /**
     * Told when the animation starts, ends or is cancelled. An abstract class rather than an
     * interface, so that c_2.a(view.findViewById(id)) is not ambiguous.
     */
    public abstract static class a_3 {
        public abstract void a(a_2 animation);

        public abstract void b(a_2 animation);

        public abstract void c(a_2 animation);
    }
}
