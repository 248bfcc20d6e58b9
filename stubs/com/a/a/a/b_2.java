// Stand-in for the view animations library's technique enum: each one fades the view in while
// scaling it through these steps.
package com.a.a.a;

public enum b_2 {
    ZoomIn(0.45f, 1f),
    BounceIn(0.3f, 1.05f, 0.9f, 1f);

    final float[] scales;

    b_2(float... scales) {
        this.scales = scales;
    }
}
