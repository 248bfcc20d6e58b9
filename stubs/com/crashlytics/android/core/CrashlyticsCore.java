// Stand-in for the crash-reporting kit group's "core" sub-kit: a kit with no work of its own.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit<Void> {
    @Override
    public String getVersion() {
        return "0.0.1-stand-in";
    }

    @Override
    public String getIdentifier() {
        return "stand-in:core";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
