/*
 * Library stand-in for BlurLockView (com.nightonke.blurlockview), which Maven Central does not serve:
 * the kind of password the lock takes; NUMBER is typed on a digit pad.
 */
package com.nightonke.blurlockview;

public enum Password {
    NUMBER
}
