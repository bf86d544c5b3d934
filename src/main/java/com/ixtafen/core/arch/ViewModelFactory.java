/*
 * Dagger factory for ViewModelProvider. Each get call pulls an ActivityTracker from the provider
 * and constructs a new ViewModelProvider with it, so no instance is shared between calls. create
 * and newInstance offer the same steps statically.
 */
package com.ixtafen.core.arch;

import app.di2.ActivityTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<ViewModelProvider> {

  private final Provider<ActivityTracker> dependencyProvider;

  public ViewModelFactory(Provider<ActivityTracker> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ViewModelFactory create(Provider<ActivityTracker> dependencyProvider) {
    return new ViewModelFactory(dependencyProvider);
  }

  public static ViewModelProvider newInstance(ActivityTracker dependency) {
    return new ViewModelProvider(dependency);
  }

  @Override
  public ViewModelProvider get() {
    return newInstance(dependencyProvider.get());
  }
}
