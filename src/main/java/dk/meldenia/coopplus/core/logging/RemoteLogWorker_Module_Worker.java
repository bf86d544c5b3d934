/*
 * Holds only a nested AndroidInjector subcomponent whose Factory builds an injector for each
 * instance; the private constructor prevents instantiation.
 */
package dk.meldenia.coopplus.core.logging;

import dagger.android.AndroidInjector;

public abstract class RemoteLogWorker_Module_Worker {
  public interface RemoteLogWorkerSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }

  private RemoteLogWorker_Module_Worker() {}
}
