/*
 * Writes the view-model provider straight into a ContactUsFragment's viewModelProvider field,
 * which must therefore be public because the fragment sits in another package.
 */
package app.contactus;

import com.ixtafen.contactus.ContactUsFragment;

public final class ContactUsFragment_MembersInjector implements rr.a_2<ContactUsFragment> {
  public static void injectPresenter(ContactUsFragment instance,
      hs.a_2<ContactUsViewModel> presenterProvider) {
    instance.viewModelProvider = presenterProvider;
  }
}
