// Stand-in for the support library's FragmentManager, handed on to android.app.FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public class n {
    private final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public s a() {
        return new s(manager.beginTransaction());
    }

    /** Pops the back stack to the entry named tag (flags 1: that entry too). */
    public void a(String tag, int flags) {
        manager.popBackStack(tag, flags);
    }
}
