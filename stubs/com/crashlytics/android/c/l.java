// Stand-in for the crash-reporting kit group's "core" sub-kit: a kit with no work of its own.
package com.crashlytics.android.c;

import a.a.a.a.i;

public class l extends i {
    @Override
    public String a() {
        return "0.0.1-stand-in";
    }

    @Override
    public String b() {
        return "stand-in:core";
    }

    @Override
    protected Object e() {
        return null;
    }
}
