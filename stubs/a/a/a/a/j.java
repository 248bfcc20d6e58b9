// Stand-in for Fabric's KitGroup: a kit made of other kits.
package a.a.a.a;

import java.util.Collection;

public interface j {
    /** The kits of the group. */
    Collection<? extends i> c();
}
