/*
 * Dagger injector for BaseActivity, with a nested factory that creates it.
 */
package com.ixtafen.core.arch;

import activities.BaseActivity;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<BaseActivity> {

  interface ActivitySubcomponentBuilder extends Factory<BaseActivity> {
  }
}
