// Stand-in for the support library's AppCompatActivity, handed on to android.app.Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.n;

public class c extends Activity {
    /** The fragment manager. */
    public n f() {
        return new n(getFragmentManager());
    }
}
