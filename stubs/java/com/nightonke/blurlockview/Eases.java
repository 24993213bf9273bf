/*
 * Library stand-in for BlurLockView (com.nightonke.blurlockview), which Maven Central does not serve:
 * the easing of the hide() animation. EaseOutCirc starts fast and slows on a quarter circle.
 */
package com.nightonke.blurlockview;

import android.animation.TimeInterpolator;

public class Eases {
    public enum EaseType implements TimeInterpolator {
        EaseOutCirc {
            @Override
            public float getInterpolation(float t) {
                float u = t - 1;
                return (float) Math.sqrt(1 - u * u);
            }
        }
    }
}
