// Stand-in for the Mobile Ads SDK: gives the client factory and reads flags.
package com.google.android.gms.internal.ads;

public final class djp {
    private static final djp instance = new djp();

    public static djg b() {
        return new djg();
    }

    public static djp e() {
        return instance;
    }

    public <T> T a(bc<T> flag) {
        return flag.value;
    }
}
