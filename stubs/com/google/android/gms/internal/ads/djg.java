// Stand-in for the Mobile Ads SDK: the factory of its service client.
package com.google.android.gms.internal.ads;

public final class djg {
}
