// Stand-in for the Firebase Kotlin extensions (firebase-common-ktx): the receiver object of the
// service extensions such as Firebase.crashlytics.
package com.google.firebase.ktx

object Firebase
