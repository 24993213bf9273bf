/*
 * Sign-in stand-in, written for this build: com.facebook.CallbackManager of the Facebook SDK,
 * which carries activity results back to Facebook sign-in and share callbacks. Facebook sign-in
 * is not rebuilt here, so no callback is ever waiting on a result.
 */
package com.facebook;

public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            // The returned manager declares no onActivityResult, unlike the SDK's CallbackManager.
            return new CallbackManager() {
            };
        }
    }
}
