/*
 * Parcelable.Creator that rebuilds zzc objects through zzc's parcel constructor and allocates zzc
 * arrays of the requested size.
 */
package com.google.android.gms.internal.oss_licenses;

import android.os.Parcel;
import android.os.Parcelable;

final class zzd implements Parcelable.Creator {
    @Override
    public final Object[] newArray(final int size) {
        return new zzc[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new zzc(parcel);
    }
}
