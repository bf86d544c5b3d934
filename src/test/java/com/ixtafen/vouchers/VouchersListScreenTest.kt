package com.ixtafen.vouchers

import android.view.View
import app.stores.databinding.ListScreenBindingImpl
import com.ixtafen.vouchers.overview.VouchersListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp
import voucher.overview.VoucherListAdapter
import voucher.overview.VouchersListFragmentArgs
import voucher.overview.VouchersListViewModel

/**
 * The voucher list as the app wires it: ProfiApp's graph injects the screen (its injector bound in
 * AndroidInjectorsModule), which inflates vouchers_list_screen through the vouchers module's binder
 * mapper and binds its view model, with the toolbar that its arguments ask for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class VouchersListScreenTest {

    @Test
    fun vouchersListIsInjectedAndBindsItsListWithTheToolbarAsked() {
        val fragment = ScreenHost.show(VouchersListFragment().apply {
            arguments = VouchersListFragmentArgs(showToolbar = true).toBundle()
        })

        assertTrue(fragment.viewModel is VouchersListViewModel)
        assertTrue(fragment.binding is ListScreenBindingImpl)
        assertEquals(View.VISIBLE, fragment.binding.toolbar.visibility)
        assertTrue(fragment.binding.recyclerView.adapter is VoucherListAdapter)
    }
}
