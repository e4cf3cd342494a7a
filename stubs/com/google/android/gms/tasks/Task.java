/*
 * Stands in for com.google.android.gms.tasks.Task of com.google.android.gms:play-services-tasks, which is not
 * served here. The stand-in Firebase classes hand back tasks that are already complete (made by Tasks);
 * a listener added to one is posted to the main looper, where the real Task runs its listeners too.
 * Only the members the app calls are provided.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (isSuccessful()) {
            post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        post(() -> listener.onComplete(this));
        return this;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
