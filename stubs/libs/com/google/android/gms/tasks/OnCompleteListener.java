// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), used by the Firebase
// messaging stand-in: see com.google.firebase.messaging.FirebaseMessaging.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
