// Stand-in for Firebase's FirebaseApp, which no registry here serves: it only logs the start.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {

    private static final String TAG = "FirebaseApp";

    public static FirebaseApp initializeApp(Context context) {
        Log.d(TAG, "initializeApp: " + context.getPackageName());
        return new FirebaseApp();
    }
}
