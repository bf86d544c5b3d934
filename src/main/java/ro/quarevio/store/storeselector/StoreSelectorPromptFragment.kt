/*
 * Fragment for the store selection prompt. Its only own logic is getting its StorePromptViewModel
 * from the injected provider.
 */
package ro.quarevio.store.storeselector

import core.ViewModelFragment
import di.ViewModelProvider
import storeselection.StorePromptViewModel
import javax.inject.Inject

class StoreSelectorPromptFragment : ViewModelFragment<StorePromptViewModel>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<StorePromptViewModel>

    override fun createViewModel(): StorePromptViewModel {
        return viewModelProvider.get()
    }
}
