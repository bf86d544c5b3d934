package com.ixtafen.paymentsettings.pin

import android.content.Context
import app.databinding.BR
import app.databinding.PinCodeToolbarBinding
import app.menu.model.TrackingPage
import app.store.contract.Injector
import com.ixtafen.core.arch.BaseFragment
import javax.inject.Inject
import javax.inject.Provider
import paymentsettings.ScreenDefinitions
import pincode.ui.ChangePinCodeFragmentArgs
import pincode.ui.ChangePinCodeViewModel
import ro.quarevio.store.R

/**
 * Payment settings' PIN screen: the member types a new PIN and repeats it; whether it creates the
 * first PIN or changes one comes from the navigation argument (ChangePinCodeFragmentArgs).
 */
class ChangePinCodeFragment : BaseFragment<ChangePinCodeViewModel, PinCodeToolbarBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ChangePinCodeViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        val pinCodeType = ChangePinCodeFragmentArgs.fromBundle(requireArguments()).pinCodeType
        createViewModel(R.layout.fragment_change_pin_code, BR.viewModel) {
            viewModelProvider.get().also { it.pinCodeType = pinCodeType }
        }
        super.onAttach(context)
    }

    override val trackingInfo: TrackingPage get() = ScreenDefinitions.changePinScreenKey()
}
