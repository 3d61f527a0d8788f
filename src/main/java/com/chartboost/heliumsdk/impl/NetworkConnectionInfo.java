/*
 * An immutable value pairing a network type with a mobile subtype. It provides field-by-field
 * equality, a hash that mixes both fields, and a readable toString.
 */
package com.chartboost.heliumsdk.impl;

public final class NetworkConnectionInfo extends NetworkInfo {

  public final NetworkType networkType;

  public final MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(
     NetworkType networkType,
      MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkInfo) {
      NetworkConnectionInfo that = (NetworkConnectionInfo) (NetworkInfo) o;
      // Each field is compared null-safely: a null field equals only a null field, otherwise
      // equals() decides.
      return (networkType == null ? that.networkType == null : networkType.equals(that.networkType))
           && (mobileSubtype == null ? that.mobileSubtype == null : mobileSubtype.equals(that.mobileSubtype));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1000003, XORs in networkType's hash (0 if null), multiplies by 1000003, then XORs
    // in mobileSubtype's hash. Overflow wraps as normal int arithmetic does, and two equal objects
    // always get the same value.
    int h = 1000003;
    h ^= (networkType == null) ? 0 : networkType.hashCode();
    h *= 1000003;
    h ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{"
        + "networkType=" + networkType
        + ", "
        + "mobileSubtype=" + mobileSubtype
        + "}";
  }
}
