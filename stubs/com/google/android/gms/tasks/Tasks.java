/*
 * Stands in for com.google.android.gms.tasks.Tasks of play-services-tasks, which is not served here:
 * forResult makes the completed tasks that the stand-in Firebase classes return.
 */
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }
}
