/*
 * Dagger subcomponent that injects a WizardDialog and is created through its nested factory.
 */
package com.ixtafen.core.arch;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ui.widgets2.WizardDialog;

@Subcomponent
public interface FragmentSubcomponent extends AndroidInjector<WizardDialog> {

  @Subcomponent.Factory
  interface FragmentSubcomponentBuilder extends Factory<WizardDialog> {
  }
}
