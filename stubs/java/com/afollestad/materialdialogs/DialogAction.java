/*
 * Library stand-in, written for this build: com.afollestad.materialdialogs.DialogAction of
 * material-dialogs 0.9 (the served 0.9 AAR is built on the old support library, which this build
 * does not have). The button of a MaterialDialog that was pressed.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
