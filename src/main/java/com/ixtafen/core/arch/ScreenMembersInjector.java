package com.ixtafen.core.arch;

import androidx.databinding.ViewDataBinding;

import app.menu.model.TrackingManager;

import com.ixtafen.core.arch.mvvm.ViewModel;

import dagger.MembersInjector;

/**
 * Field injection helper for BaseDialogFragment; only assigns the tracker field.
 */
public final class ScreenMembersInjector<VM extends ViewModel, B extends ViewDataBinding> implements MembersInjector<BaseDialogFragment<VM, B>> {

  public static <VM extends ViewModel, B extends ViewDataBinding> void injectTracker(BaseDialogFragment<VM, B> instance, TrackingManager tracker) {
    instance.tracker = tracker;
  }
}
