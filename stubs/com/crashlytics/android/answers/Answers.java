// Stand-in for the crash-reporting kit group's "answers" sub-kit: a kit with no work of its own.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit<Void> {
    @Override
    public String getVersion() {
        return "0.0.1-stand-in";
    }

    @Override
    public String getIdentifier() {
        return "stand-in:answers";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
