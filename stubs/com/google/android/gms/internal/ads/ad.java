// Stand-in for the Mobile Ads SDK: its settings manager, one instance, guarded by the lock a.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ad {
    public static final Object a = new Object();
    private static final ad instance = new ad();
    public dky b;
    public af c;

    public static ad a() {
        return instance;
    }

    public void a(Context context) {
    }
}
