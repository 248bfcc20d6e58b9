// Stand-in for Fabric's Kit: one crash-reporting component that the starter (Fabric) runs.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
    /** The kit's version. */
    public abstract String getVersion();

    /** The kit's identifier. */
    public abstract String getIdentifier();

    /** The kit's work, run when it starts. */
    protected abstract Result doInBackground();
}
