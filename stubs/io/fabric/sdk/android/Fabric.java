// Stand-in for Fabric's starter (Fabric.with): runs each kit, a group's kits before the group,
// and logs it.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    /** Starts the kits. */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            start(kit);
        }
    }

    private static void start(Kit kit) {
        if (kit instanceof KitGroup) {
            for (Kit member : ((KitGroup) kit).getKits()) {
                start(member);
            }
        }
        Log.i("Fabric", "Initializing " + kit.getIdentifier() + " [Version: " + kit.getVersion() + "]");
        kit.doInBackground();
    }
}
