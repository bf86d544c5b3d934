/*
 * Holds two fixed integer attribute resource ids as compile-time constants.
 */
package com.ixtafen.core.arch;

public final class AttrResources {

  public static final int firstAttrRes = 2130772006;
  public static final int secondAttrRes = 2130772008;
}
