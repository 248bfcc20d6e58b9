// Stand-in for the support library's FragmentTransaction, handed on to
// android.app.FragmentTransaction. The animations are R.anim view animations, so they are not
// given to the framework: the enter animation is kept on the fragment and played on its view.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class s {
    private final FragmentTransaction transaction;
    private int enterAnimation;
    private i target;

    s(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment to the container. */
    public s a(int containerId, i fragment) {
        transaction.add(containerId, fragment);
        target = fragment;
        return this;
    }

    /** Replaces the container's fragment with this one. */
    public s a(int containerId, i fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        target = fragment;
        return this;
    }

    /** Adds the transaction to the back stack. */
    public s a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Enter and exit animations; only the enter one is played. */
    public s a(int enter, int exit) {
        enterAnimation = enter;
        return this;
    }

    /** Enter, exit and pop animations; only the enter one is played. */
    public s a(int enter, int exit, int popEnter, int popExit) {
        return a(enter, exit);
    }

    /** Commits the transaction. */
    public int b() {
        if (target != null && enterAnimation != 0) {
            target.enterAnimation = enterAnimation;
        }
        return transaction.commit();
    }
}
