/*
 * Dagger subcomponent that injects a ContactUsFragment; its nested Builder factory creates the
 * injector from the fragment instance.
 */
package app.contactus;

import com.ixtafen.contactus.ContactUsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContactUsFragmentComponent extends AndroidInjector<ContactUsFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ContactUsFragment> { }
}
