// Stand-in for the Mobile Ads SDK: its log, to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class yk {
    private static final String TAG = "Ads";

    public static void c(String message) {
        Log.w(TAG, message);
    }

    public static void d(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
