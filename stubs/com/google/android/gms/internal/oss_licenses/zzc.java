// Part of the stand-in for Google's oss-licenses library (play-services-oss-licenses is not
// served here): one library and the name of its licence, as OssLicensesMenuActivity lists them.
// zzd creates it from a Parcel.
package com.google.android.gms.internal.oss_licenses;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzc implements Parcelable {

    public static final Parcelable.Creator<zzc> CREATOR = new zzd();

    private final String library;
    private final String license;

    public zzc(String library, String license) {
        this.library = library;
        this.license = license;
    }

    zzc(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
    }

    public String getLibrary() {
        return library;
    }

    public String getLicense() {
        return license;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(library);
        parcel.writeString(license);
    }
}
