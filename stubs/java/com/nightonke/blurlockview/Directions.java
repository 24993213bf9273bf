/*
 * Library stand-in for BlurLockView (com.nightonke.blurlockview), which Maven Central does not serve:
 * how the lock leaves the screen in hide(); FADE_OUT fades it away in place.
 */
package com.nightonke.blurlockview;

public class Directions {
    public enum HideType {
        FADE_OUT
    }
}
