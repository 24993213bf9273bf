/*
 * Service stand-in, written for this build: com.google.android.gms.tasks.Task of Google Play
 * services, the result of an asynchronous call. Only completed tasks exist here.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /**
     * Calls the listener with this task once it is complete (at once for a completed task).
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
