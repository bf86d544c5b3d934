package com.ixtafen.core.arch;

import androidx.databinding.ViewDataBinding;

import app.core2.RegionSettings;
import app.menu.model.TrackingManager;

import com.ixtafen.core.arch.mvvm.ViewModel;

import dagger.MembersInjector;

/**
 * Field injection helpers for BaseMvvmActivity; each static method only assigns one field and does
 * no checks.
 */
public final class FragmentMembersInjector<VM extends ViewModel, B extends ViewDataBinding> implements MembersInjector<BaseMvvmActivity<VM, B>> {

  /**
   * Despite the parameter name, the RegionSettings value is stored into localeProvider.
   */
  public static <VM extends ViewModel, B extends ViewDataBinding> void injectNavigator(BaseMvvmActivity<VM, B> instance, RegionSettings navigator) {
    instance.localeProvider = navigator;
  }

  public static <VM extends ViewModel, B extends ViewDataBinding> void injectTracker(BaseMvvmActivity<VM, B> instance, TrackingManager tracker) {
    instance.tracker = tracker;
  }
}
