/*
 * Dependency-free factory that builds a new UrlNavigator on every get() or create() call.
 */
package app.newsfeed4;

import dagger.internal.Factory;

public final class SettingsProvider implements Factory<UrlNavigator> {
   public static SettingsProvider getInstance() {
      return SettingsProvider.Holder.getInstance();
   }

   public static UrlNavigator create() {
      return new UrlNavigator();
   }

   @Override
   public UrlNavigator get() {
      return create();
   }

   /**
    * Holder idiom: INSTANCE is created only when Holder is first loaded, on the first
    * getInstance() call, and JVM class initialization guarantees a single instance.
    */
   private static final class Holder {
      private static final SettingsProvider INSTANCE = new SettingsProvider();

      static SettingsProvider getInstance() {
         return INSTANCE;
      }
   }
}
