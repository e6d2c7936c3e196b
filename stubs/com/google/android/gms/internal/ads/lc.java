// Stand-in for the Mobile Ads SDK: takes the app id.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class lc {

    public static void a(Context context, String appId) {
    }
}
