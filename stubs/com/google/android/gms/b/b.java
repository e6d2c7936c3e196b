// Stand-in for the Mobile Ads SDK: wraps an object to hand it to the SDK. The stand-in's client
// does nothing with it, so nothing is kept.
package com.google.android.gms.b;

public final class b {

    public static b a(Object object) {
        return new b();
    }
}
