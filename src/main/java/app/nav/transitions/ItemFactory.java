/*
 * Stateless Dagger factory that makes a new CatalogNavViewModel on each get. Its single instance
 * lives in a nested holder and is created the first time getInstance is called.
 */
package app.nav.transitions;

import dagger.internal.Factory;

public final class ItemFactory implements Factory<CatalogNavViewModel> {
   public static ItemFactory getInstance() {
      return ItemFactory.Holder.getInstance();
   }

   public static CatalogNavViewModel newInstance() {
      return new CatalogNavViewModel();
   }

   @Override
   public CatalogNavViewModel get() {
      return newInstance();
   }

   private static final class Holder {
      private static final ItemFactory instance = new ItemFactory();

      static ItemFactory getInstance() {
         return instance;
      }
   }
}
