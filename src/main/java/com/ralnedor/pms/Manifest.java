/*
 * Exposes the app-defined JPUSH_MESSAGE permission name as a compile-time string constant.
 */
package com.ralnedor.pms;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.ralnedor.pms.permission.JPUSH_MESSAGE";
  }
}
