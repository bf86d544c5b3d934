/*
 * Sets up the money sandbox screen. Its view model is bound on attach, after injection. Once the
 * view exists, tapping the amount view gives it a new target amount built from two random parts,
 * and tapping the toggle view flips its selected state.
 */
package dk.meldenia.coopplus.sandbox.screens.money

import android.content.Context
import android.os.Bundle
import android.view.View
import bi.SandboxDefaults
import bi.SandboxIds
import bi.SandboxTitles
import cl.Amounts
import di.SandboxMoneyBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import javax.inject.Inject
import li.SandboxMoneyViewModel
import lk.ViewModelProvider
import za.Injector

internal class SandboxMoneyFragment : ArchFragment<SandboxMoneyViewModel, SandboxMoneyBinding>() {

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider<SandboxMoneyViewModel>

    override val showToolbar: Boolean = true

    override fun toolbarTitle(): Int? = SandboxTitles.Default.resId()

    override fun onAttach(context: Context) {
        Injector.inject(this)
        bindViewModel(SandboxIds.money, SandboxDefaults.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.amountView.setOnClickListener {
            // The second value is divided by 100F, so it adds hundredths to the whole part. For
            // example, if the calls return 250 and 37, the target is 250 + 0.37 = 250.37.
            val randomAmount = Amounts.thesaurus.next(1000) + Amounts.thesaurus.next(100) / 100F
            binding.amountView.targetAmount = randomAmount
        }
        // Each tap flips isSelected, so two taps put the view back in its first state.
        binding.toggleView.setOnClickListener { it.isSelected = !it.isSelected }
    }
}
