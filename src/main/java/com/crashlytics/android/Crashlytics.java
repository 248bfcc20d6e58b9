package com.crashlytics.android;

import a.a.a.a.i;
import a.a.a.a.j;

import com.crashlytics.android.a.b;
import com.crashlytics.android.b.c;
import com.crashlytics.android.c.l;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Kit group that bundles three sub-kits and exposes them as its dependencies.
 */
public class Crashlytics extends i implements j {
    public final b a;
    public final c b;
    public final l c;
    public final Collection<? extends i> d;

    @Override
    protected Object e() {
        // No work of its own; d() always returns null.
        return d();
    }

    public Crashlytics() {
        this(new b(), new c(), new l());
    }

    /**
     * Package-private so the sub-kits can be supplied from outside; the public constructor creates
     * new ones.
     */
    Crashlytics(b answers, c beta, l core) {
        this.a = answers;
        this.b = beta;
        this.c = core;
        // Fixed order answers, beta, core; the wrapper stops callers from changing the dependency
        // set.
        this.d = Collections.unmodifiableCollection(Arrays.asList(new i[]{answers, beta, core}));
    }

    @Override
    public String a() {
        return "2.9.3.25";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public Collection<? extends i> c() {
        return d;
    }

    protected Void d() {
        return null;
    }
}
