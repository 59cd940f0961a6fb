// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): see OnCompleteListener.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Producer side of a Task: the operation completes it once with setResult or setException.
 */
public class TaskCompletionSource<TResult> {

    private final TaskImpl task = new TaskImpl();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }

    private class TaskImpl extends Task<TResult> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        void complete(TResult result, Exception exception) {
            List<OnCompleteListener<TResult>> pending;
            synchronized (this) {
                if (complete) throw new IllegalStateException("Task is already complete");
                complete = true;
                this.result = result;
                this.exception = exception;
                pending = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnCompleteListener<TResult> listener : pending) dispatch(listener);
        }

        private void dispatch(final OnCompleteListener<TResult> listener) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(TaskImpl.this);
                }
            });
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public boolean isCanceled() {
            // A task in this stub can never be cancelled, unlike Play services Tasks, where a
            // CancellationToken can cancel one.
            return false;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A failed task throws IllegalStateException here, unlike Play services Tasks, which
            // throws RuntimeExecutionException.
            if (exception != null) throw new IllegalStateException("Task failed", exception);
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            boolean now;
            synchronized (this) {
                now = complete;
                if (!now) listeners.add(listener);
            }
            if (now) dispatch(listener);
            return this;
        }
    }
}
