// Stand-in for the Mobile Ads SDK: the adapter creator.
package com.google.android.gms.internal.ads;

public final class li {
}
