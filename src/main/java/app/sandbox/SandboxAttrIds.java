/*
 * Holds one compile-time int constant, which is copied into each class that reads it.
 */
package app.sandbox;

public final class SandboxAttrIds {
  public static final int styleRes = 2130903347;
}
