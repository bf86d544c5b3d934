/*
 * Base coupon-list fragment: on attach it injects dependencies, then sets up the list layout with
 * a view model each subclass builds.
 */
package app.coupons.list

import android.content.Context
import app.chain.ui.ListBinding
import app.databinding.BR
import app.coupon2.CouponsLayoutIds
import com.ixtafen.core.arch.BaseFragment
import app.injection.Injector

abstract class BaseCouponsListFragment<VM: BaseCouponsListViewModel<*>>: BaseFragment<VM, ListBinding>() {

    override fun onAttach(context: Context) {
        // Injection runs first so buildViewModel may rely on injected fields.
        Injector.inject(this)
        createViewModel(CouponsLayoutIds.couponsList, BR.viewModel) {
            buildViewModel()
        }
        super.onAttach(context)
    }

    protected abstract fun buildViewModel(): VM
}
