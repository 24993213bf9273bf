/*
 * Library stand-in for AndPermission (com.yanzhenjie.permission), which Maven Central does not
 * serve: what to do once a permission request is granted or denied.
 */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
