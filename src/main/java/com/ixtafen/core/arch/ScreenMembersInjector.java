/*
 * Dagger members injector that gives a BaseDialogFragment its tracker. injectMembers takes one
 * TrackingManager from the provider per call and passes it to the static injectTracker, which only
 * assigns the field and can be called on its own.
 */
package com.ixtafen.core.arch;

import androidx.databinding.ViewDataBinding;

import app.menu.model.TrackingManager;

import com.ixtafen.core.arch.mvvm.ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenMembersInjector<VM extends ViewModel, B extends ViewDataBinding> implements MembersInjector<BaseDialogFragment<VM, B>> {

  private final Provider<TrackingManager> trackerProvider;

  public ScreenMembersInjector(Provider<TrackingManager> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BaseDialogFragment<VM, B> instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static <VM extends ViewModel, B extends ViewDataBinding> void injectTracker(BaseDialogFragment<VM, B> instance, TrackingManager tracker) {
    instance.tracker = tracker;
  }
}
