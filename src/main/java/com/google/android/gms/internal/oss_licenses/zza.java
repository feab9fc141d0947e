package com.google.android.gms.internal.oss_licenses;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy class for implementing remoted interfaces.
 */
public class zza implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  protected zza(IBinder binder, String descriptor) {
    this.remote = binder;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return this.remote;
  }

  // Obtains a request parcel that already carries the interface token.
  protected final Parcel zza() {
    Parcel p = Parcel.obtain();
    p.writeInterfaceToken(this.descriptor);
    return p;
  }

  // Sends the request through the binder and returns the response parcel; the request is always recycled.
  protected final Parcel zza(int code, Parcel requestParcel) throws RemoteException {
    Parcel responseParcel = Parcel.obtain();
    try {
      this.remote.transact(code, requestParcel, responseParcel, /* flags= */ 0);
      responseParcel.readException();
      return responseParcel;
    } catch (RuntimeException e) {
      responseParcel.recycle();
      throw e;
    } finally {
      requestParcel.recycle();
    }
  }
}
