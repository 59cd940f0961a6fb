// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): see OnCompleteListener.
package com.google.android.gms.tasks;

/**
 * Result of an asynchronous operation. Listeners run on the main thread once the task is
 * complete (at once, posted, when it already is).
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The result; throws when the task has not succeeded. */
    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
