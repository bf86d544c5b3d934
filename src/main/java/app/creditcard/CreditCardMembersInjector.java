/*
 * Dagger members injector for CreditCardFragment. injectMembers forwards to the static
 * injectFragment, which stores the CreditCardWebPresenter Provider itself on the fragment, not a
 * presenter, so the fragment gets presenters by calling get() later.
 */
package app.creditcard;

import com.ixtafen.paymentsettings.creditcard.CreditCardFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreditCardMembersInjector implements MembersInjector<CreditCardFragment> {
    private final Provider<CreditCardWebPresenter> viewModelProvider;

    public CreditCardMembersInjector(Provider<CreditCardWebPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(CreditCardFragment instance) {
        injectFragment(instance, viewModelProvider);
    }

    public static void injectFragment(CreditCardFragment instance,
                                      Provider<CreditCardWebPresenter> viewModelProvider) {
        // This is a direct field write from another package, so the fragment's field must be
        // public.
        instance.viewModelProvider = viewModelProvider;
    }
}
