// Stand-in for Fabric's Kit: one crash-reporting component that the starter (c) runs.
package a.a.a.a;

public abstract class i {
    /** The kit's version. */
    public abstract String a();

    /** The kit's identifier. */
    public abstract String b();

    /** The kit's work, run when it starts. */
    protected abstract Object e();
}
