/*
 * Shows details for either an account bonus or a partner bonus, chosen from navigation arguments
 * where -1 means "not given". onAttach registers a factory that creates the matching view model
 * and sets its ids. module() then picks the fragment module from the view model's runtime type.
 */
package dk.meldenia.coopplus.bonus.history

import android.content.Context
import androidx.navigation.fragment.navArgs
import cc.BonusDetailsArgs
import cc.BonusDetailsViewModel
import cj.BonusDetailsNavigator
import dc.AccountBonusViewModel
import dk.meldenia.coopplus.core.arch.ArchFragment
import ec.PartnerBonusViewModel
import ie.BuildEnvironment
import javax.inject.Inject
import ke.Module
import lk.ViewModelProvider
import ob.BonusLayoutIds
import ob.FragmentModules
import ob.Tags
import wn.Logger
import za.Injector

class BonusDetailsFragment : ArchFragment<BonusDetailsViewModel, BonusDetailsNavigator>() {


    @Inject
    lateinit var accountViewModelProvider: ViewModelProvider<AccountBonusViewModel>

    @Inject
    lateinit var partnerViewModelProvider: ViewModelProvider<PartnerBonusViewModel>

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args by navArgs<BonusDetailsArgs>()

    override fun hasBottomBar() = true

    /**
     * The module follows the view model actually created. An unexpected type throws in debug or
     * staging builds, while other builds log the exception and return no module.
     */
    override fun module(): Module? = when(viewModel()){
        is AccountBonusViewModel -> FragmentModules.accountModule()
        is PartnerBonusViewModel -> FragmentModules.partnerModule()
        else -> {
            val ise = IllegalStateException("Unknown viewModel ${viewModel()}")
            if(BuildEnvironment.isDebug() || BuildEnvironment.isStaging()) {
                throw ise
            } else {
                Logger.logException(ise)
                null
            }
        }
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)

        // The account id wins when both ids are set. For example, accountBonusId=5 and
        // partnerBonusId=7 give the account view model.
        if (args.accountBonusId != -1L) {
            registerProvider(BonusLayoutIds.DETAILS, Tags.VIEW_MODEL) {
                accountViewModelProvider.get().apply {
                    bonusItemId = if (args.accountBonusId == -1L) {
                        null
                    } else {
                        args.accountBonusId
                    }

                    // -1 maps to null and any other value passes through. For example,
                    // transactionBonusId=42 sets transactionId to 42.
                    transactionId = if (args.transactionBonusId == -1L) {
                        null
                    } else {
                        args.transactionBonusId
                    }
                }
            }
        } else if (args.partnerBonusId != -1L) {
            registerProvider(BonusLayoutIds.DETAILS, Tags.VIEW_MODEL) {
                partnerViewModelProvider.get().apply {
                    bonusItemId = if (args.partnerBonusId == -1L) {
                        null
                    } else {
                        args.partnerBonusId
                    }

                    transactionId = if (args.transactionBonusId == -1L) {
                        null
                    } else {
                        args.transactionBonusId
                    }
                }
            }
        }
        super.onAttach(context)
    }
}
