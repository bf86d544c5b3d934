package app.di.offers;

import app.tickets.TicketSelectionFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into TicketSelectionFragment, the ticket selection of the offers graph (the
 * provider of its view model); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface TicketSelectionFragmentInjector extends AndroidInjector<TicketSelectionFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<TicketSelectionFragment> {
    }
}
