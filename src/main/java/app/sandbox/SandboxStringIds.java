package app.sandbox;

/**
 * Generated Android string resource ids; they may change between builds.
 */
public final class SandboxStringIds {
  public static final int subtitleRes = 2131886746;

  public static final int titleRes = 2131886753;
}
