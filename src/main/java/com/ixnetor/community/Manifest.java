/*
 * Holds the app's custom permission name as a constant string.
 */
package com.ixnetor.community;

public final class Manifest {
  public static final class permission {
    public static final String live="getui.permission.GetuiService.com.footseen.live";
  }
}
