package com.ixtafen.core.arch;

import dagger.android.AndroidInjector;

import ui.widgets2.WizardDialog;

/**
 * Subcomponent that performs injection into WizardDialog instances.
 */
public interface FragmentSubcomponent extends AndroidInjector<WizardDialog> {

  interface FragmentSubcomponentBuilder extends Factory<WizardDialog> {
  }
}
