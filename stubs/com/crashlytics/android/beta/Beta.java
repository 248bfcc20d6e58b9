// Stand-in for the crash-reporting kit group's "beta" sub-kit: a kit with no work of its own.
package com.crashlytics.android.beta;

import io.fabric.sdk.android.Kit;

public class Beta extends Kit<Void> {
    @Override
    public String getVersion() {
        return "0.0.1-stand-in";
    }

    @Override
    public String getIdentifier() {
        return "stand-in:beta";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
