// Stand-in for the Mobile Ads SDK: a flag with a plain value.
package com.google.android.gms.internal.ads;

public final class bc<T> {
    final T value;

    bc(T value) {
        this.value = value;
    }
}
