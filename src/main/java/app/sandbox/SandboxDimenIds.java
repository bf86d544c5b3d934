/*
 * Two compile-time int constants; classes that read them copy the values, so a change needs those
 * readers recompiled.
 */
package app.sandbox;

public final class SandboxDimenIds {
  public static final int marginRes = 2131165394;

  public static final int spacingRes = 2131165430;
}
