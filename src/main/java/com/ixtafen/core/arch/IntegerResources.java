package com.ixtafen.core.arch;

/**
 * Integer resource id constant referenced from this module.
 */
public final class IntegerResources {

  public static final int integerRes = 2131034257;
}
