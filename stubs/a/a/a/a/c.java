// Stand-in for Fabric's starter (Fabric.with): runs each kit, a group's kits before the group,
// and logs it.
package a.a.a.a;

import android.content.Context;
import android.util.Log;

public class c {
    /** Starts the kits. */
    public static void a(Context context, i... kits) {
        for (i kit : kits) {
            start(kit);
        }
    }

    private static void start(i kit) {
        if (kit instanceof j) {
            for (i member : ((j) kit).c()) {
                start(member);
            }
        }
        Log.i("Fabric", "Initializing " + kit.b() + " [Version: " + kit.a() + "]");
        kit.e();
    }
}
