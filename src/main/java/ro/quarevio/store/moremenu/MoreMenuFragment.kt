/*
 * Builds the more menu screen on its base fragment, using an injected provider as the factory for
 * its view model.
 */
package ro.quarevio.store.moremenu

import android.content.Context
import app.more.MoreViewModel
import app.moremenu.BaseMoreMenuFragment
import app.ui.bubble.BubbleListBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import ro.quarevio.store.R

internal class MoreMenuFragment : BaseMoreMenuFragment<MoreViewModel, BubbleListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<MoreViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first because createViewModel on the next line reads
        // viewModelProvider, a lateinit field that stays unset until then.
        AndroidSupportInjection.inject(this)
        createViewModel(R.layout.more_menu_screen, 238, viewModelProvider::get)
        super.onAttach(context)
    }
   
}
