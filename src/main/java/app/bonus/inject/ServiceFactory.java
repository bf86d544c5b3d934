/*
 * Stateless Dagger factory that returns a new CardViewModel on every get. Its one shared instance
 * is made in the nested holder class, which is first loaded by getInstance.
 */
package app.bonus.inject;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<CardViewModel> {
   public static ServiceFactory getInstance() {
      return ServiceFactory.Holder.getInstance();
   }

   public static CardViewModel newInstance() {
      return new CardViewModel();
   }

   @Override
   public CardViewModel get() {
      return newInstance();
   }

   private static final class Holder {
      private static final ServiceFactory instance = new ServiceFactory();

      static ServiceFactory getInstance() {
         return instance;
      }
   }
}
