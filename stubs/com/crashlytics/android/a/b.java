// Stand-in for the crash-reporting kit group's "answers" sub-kit: a kit with no work of its own.
package com.crashlytics.android.a;

import a.a.a.a.i;

public class b extends i {
    @Override
    public String a() {
        return "0.0.1-stand-in";
    }

    @Override
    public String b() {
        return "stand-in:answers";
    }

    @Override
    protected Object e() {
        return null;
    }
}
