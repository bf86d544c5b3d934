/*
 * Shows one card's details. On attach it injects dependencies and registers a factory that builds
 * the view model, reads the card id from the navigation arguments and calls prepareDetails with
 * that id before returning the view model.
 */
package com.ixtafen.tellenia.details

import android.content.Context
import androidx.navigation.fragment.navArgs
import com.ixtafen.core.arch.BaseFragment
import app.ui.binding4.ChainDetailBinding
import app.injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import stampcarddetails.WeldeTorDetailsFragmentArgs
import tellenia.details.WeldeTorDetailsViewModel
import app.databinding.BR
import app.tellenia.TelleNiaConstants

class WeldeTorDetailsFragment : BaseFragment<WeldeTorDetailsViewModel, ChainDetailBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<WeldeTorDetailsViewModel>

    val showNavigation: Boolean = true

    override fun onAttach(context: Context) {
        // Injection has to come first because the factory lambda reads the lateinit
        // viewModelProvider.
        Injector.inject(this)
        createViewModel(
            layoutId = TelleNiaConstants.detailsCacheKey, variableId = BR.viewModel,
        ) {
            // navArgs is lazy, so the arguments are read only when the factory lambda actually
            // runs.
            val args: WeldeTorDetailsFragmentArgs by navArgs()
            val vm = viewModelProvider.get()
            vm.prepareDetails(args.id)
            return@createViewModel vm
        }
        super.onAttach(context)
    }

}
