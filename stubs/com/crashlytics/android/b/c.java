// Stand-in for the crash-reporting kit group's "beta" sub-kit: a kit with no work of its own.
package com.crashlytics.android.b;

import a.a.a.a.i;

public class c extends i {
    @Override
    public String a() {
        return "0.0.1-stand-in";
    }

    @Override
    public String b() {
        return "stand-in:beta";
    }

    @Override
    protected Object e() {
        return null;
    }
}
