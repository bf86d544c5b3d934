/*
 * Dagger members injector for BaseMvvmActivity that fills two fields from their providers:
 * localeProvider with a RegionSettings and tracker with a TrackingManager. injectMembers calls get
 * on each provider once per call, the navigator provider first and the tracker provider second.
 * Each static inject method sets only its own field, so either field can be injected without
 * building the injector.
 */
package com.ixtafen.core.arch;

import androidx.databinding.ViewDataBinding;

import app.core2.RegionSettings;
import app.menu.model.TrackingManager;

import com.ixtafen.core.arch.mvvm.ViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector<VM extends ViewModel, B extends ViewDataBinding> implements MembersInjector<BaseMvvmActivity<VM, B>> {

  private final Provider<RegionSettings> navigatorProvider;

  private final Provider<TrackingManager> trackerProvider;

  public FragmentMembersInjector(Provider<RegionSettings> navigatorProvider, Provider<TrackingManager> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BaseMvvmActivity<VM, B> instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static <VM extends ViewModel, B extends ViewDataBinding> void injectNavigator(BaseMvvmActivity<VM, B> instance, RegionSettings navigator) {
    instance.localeProvider = navigator;
  }

  public static <VM extends ViewModel, B extends ViewDataBinding> void injectTracker(BaseMvvmActivity<VM, B> instance, TrackingManager tracker) {
    instance.tracker = tracker;
  }
}
