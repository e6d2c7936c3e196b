// Stand-in for the Mobile Ads SDK: makes the service client, here a local one that talks to nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class djm {

    public djm(djg factory, Context context) {
    }

    public Object a(Context context, boolean remote) {
        return new dky();
    }
}
