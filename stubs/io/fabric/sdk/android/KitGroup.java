// Stand-in for Fabric's KitGroup: a kit made of other kits.
package io.fabric.sdk.android;

import java.util.Collection;

public interface KitGroup {
    /** The kits of the group. */
    Collection<? extends Kit> getKits();
}
