/*
 * Library stand-in for EasyFloat (com.lzf.easyfloat), which Maven Central does not serve: called with
 * the floating view once its layout is inflated, to set it up.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
