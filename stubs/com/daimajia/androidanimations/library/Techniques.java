// Stand-in for the view animations library's technique enum: each one fades the view in while
// scaling it through these steps.
package com.daimajia.androidanimations.library;

public enum Techniques {
    ZoomIn(0.45f, 1f),
    BounceIn(0.3f, 1.05f, 0.9f, 1f);

    final float[] scales;

    Techniques(float... scales) {
        this.scales = scales;
    }
}
