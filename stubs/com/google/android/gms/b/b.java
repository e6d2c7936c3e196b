// Stand-in for the Mobile Ads SDK: wraps an object to hand it to the SDK.
package com.google.android.gms.b;

public final class b {
    private final Object wrapped;

    private b(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static b a(Object object) {
        return new b(object);
    }
}
