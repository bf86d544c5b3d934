/*
 * Declares a subcomponent for RemoteLogWorker whose raw AndroidInjector inject and Factory.create
 * methods accept any Object rather than a typed worker.
 */
package com.ixtafen.core.logging;

import dagger.android.AndroidInjector;

public abstract class RemoteLogWorker_Module_Worker {
  private RemoteLogWorker_Module_Worker() {
  }

  public interface RemoteLogWorkerSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
