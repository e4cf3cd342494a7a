/*
 * Stands in for com.google.android.gms.tasks.OnSuccessListener of play-services-tasks, which is not served here.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
