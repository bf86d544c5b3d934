/*
 * Holds one fixed integer style resource id as a compile-time constant.
 */
package com.ixtafen.core.arch;

public final class StyleResources {

  public static final int styleRes = 2131099869;
}
