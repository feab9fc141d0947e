/*
 * Reads an ArrayList from a parcel, resolving element classes with the class loader that loaded
 * zzb; zzb cannot be instantiated.
 */
package com.google.android.gms.internal.oss_licenses;

import android.os.Parcel;

import java.util.ArrayList;

/**
 * Utility methods for use in parceling.
 */
public class zzb {
  private static final ClassLoader CLASS_LOADER = zzb.class.getClassLoader();

  private zzb() {}

  public static ArrayList zza(Parcel p) {
    return p.readArrayList(CLASS_LOADER);
  }

}
