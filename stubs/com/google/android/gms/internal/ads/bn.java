// Stand-in for the Mobile Ads SDK: its flags. Initialisation is not disabled (cx) and is enabled (cy).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class bn {
    public static final bc<Boolean> cx = new bc<>(false);
    public static final bc<Boolean> cy = new bc<>(true);

    public static void a(Context context) {
    }
}
