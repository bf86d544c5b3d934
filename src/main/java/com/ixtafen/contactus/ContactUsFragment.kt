package com.ixtafen.contactus

import android.content.Context
import app.contactus.ContactUsFragmentArgs
import app.contactus.ContactUsLayoutIds
import app.contactus.ContactUsViewModel
import app.databinding.BR
import app.ui.toolbar.ToolbarActionsBinding
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider

/**
 * The contact us screen (the more menu's contact item): customer service's phone number, contact page
 * or e-mail, from the [ContactUsConfig] its start arguments carry (ContactUsStateFactory; none given:
 * no contact option is offered), and the app's version in the footer.
 */
class ContactUsFragment : BaseFragment<ContactUsViewModel, ToolbarActionsBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ContactUsViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first so viewModelProvider is set before createViewModel reads it.
        AndroidSupportInjection.inject(this)
        val config = arguments?.takeIf { it.containsKey("contactUsConfig") }
            ?.let { ContactUsFragmentArgs.fromBundle(it).contactUsConfig }
        createViewModel(ContactUsLayoutIds.layoutId, BR.viewModel) {
            viewModelProvider.get().apply { setConfig(config) }
        }
        super.onAttach(context)
    }
}
