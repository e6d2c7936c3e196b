// Stand-in for the Mobile Ads SDK: the status of an initialisation that is unavailable.
package com.google.android.gms.internal.ads;

public final class af {

    public af(ad settingManager) {
    }
}
