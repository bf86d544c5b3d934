/*
 * Hosts the bonus progress info screen with the bottom bar shown. It injects itself, then
 * registers a view model provider for the progress info layout.
 */
package dk.meldenia.coopplus.bonus.help

import android.content.Context
import bc.BonusProgressInfoViewModel
import dk.meldenia.coopplus.core.arch.ArchFragment
import javax.inject.Inject
import lk.ViewModelProvider
import ob.BonusLayoutIds
import ob.Tags
import wb.BonusProgressInfoNavigator
import za.Injector

class BonusProgressInfoFragment : ArchFragment<BonusProgressInfoViewModel, BonusProgressInfoNavigator>() {

    override fun hasBottomBar() = true

    @Inject
    lateinit var infoViewModelProvider: ViewModelProvider<BonusProgressInfoViewModel>

    override fun onAttach(context: Context) {
        // Must run first, because the bound reference infoViewModelProvider::get reads the
        // lateinit field right away.
        Injector.inject(this)
        registerProvider(BonusLayoutIds.PROGRESS_INFO, Tags.VIEW_MODEL, infoViewModelProvider::get)
        super.onAttach(context)
    }
}
