// Stand-in for the Mobile Ads SDK: its service client. There is no service: each call does nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.b.b;

public final class dky {

    public void a(li adapterCreator) throws RemoteException {
    }

    public void a() throws RemoteException {
    }

    public void a(String appId, b wrapped) throws RemoteException {
    }
}
