/*
 * Bundles an answers, a beta and a core kit into one kit group. The public constructor builds
 * fresh instances and the package-private one takes them as given. getKits hands the three back in
 * that order, and the group does no background work of its own.
 */
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.KitGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Kit group that bundles three sub-kits and exposes them as its dependencies.
 */
public class Crashlytics extends Kit<Void> implements KitGroup {
    public final Answers answers;
    public final Beta beta;
    public final CrashlyticsCore core;
    public final Collection<? extends Kit> kits;

    public Crashlytics() {
        this(new Answers(), new Beta(), new CrashlyticsCore());
    }

    Crashlytics(Answers answers, Beta beta, CrashlyticsCore core) {
        this.answers = answers;
        this.beta = beta;
        this.core = core;
        // The unmodifiable wrapper rejects add and remove, so callers of getKits cannot change
        // which sub-kits the group reports.
        this.kits = Collections.unmodifiableCollection(Arrays.asList(new Kit[]{answers, beta, core}));
    }

    @Override
    public String getVersion() {
        return "2.9.3.25";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public Collection<? extends Kit> getKits() {
        return kits;
    }

    @Override
    protected Void doInBackground() {
        // No work of its own.
        return null;
    }
}
