/*
 * Hosts the money sandbox screen, which binds AmountSamples to the totals layout. Once the view
 * exists, click listeners are attached. Clicking the total sets a random target amount, and
 * clicking the paid amount flips its selected state.
 */
package com.ixtafen.sandbox.screens.money

import android.content.Context
import android.os.Bundle
import android.view.View
import app.money.di.AmountSamples
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import app.ui.binding3.TotalsBinding
import com.ixtafen.core.arch.BaseFragment
import javax.inject.Provider
import app.injection.Injector
import javax.inject.Inject
import kotlin.random.Random

class SandboxMoneyFragment : BaseFragment<AmountSamples, TotalsBinding>() {
    val retainable = true

    @Inject lateinit var viewModelProvider: Provider<AmountSamples>

    override fun onAttach(context: Context) {
        Injector.inject(this)
        createViewModel(LayoutIds.money, BR.viewModel, MoneyViewModelGetter(viewModelProvider))
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicking the total shows a random amount with two decimals
        binding.mTotalAmount.setOnClickListener {
            // The whole part nextInt(1000) is 0 to 999 and the fraction nextInt(100)/100F is 0.00
            // to 0.99, so the sum is 0.00 to 999.99. For example, 412 and 37 give 412.37.
            val sampler = Random.Default
            binding.mTotalAmount.setTargetAmount((sampler.nextInt(1000) + sampler.nextInt(100) / 100F))
        }
        binding.mPaidAmount.setOnClickListener {
            // Each click inverts the current value, so two clicks restore the original state.
            it.isSelected = !it.isSelected
        }
    }

    override val themeId get() = ThemeSelector.selectedTheme
}
