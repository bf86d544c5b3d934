package app.moremenu

import androidx.databinding.ViewDataBinding
import app.menu.model.TrackingPage
import com.ixtafen.core.arch.BaseFragment

/** Base menu fragment. Clients should implement this fragment. */
internal abstract class BaseMoreMenuFragment<VM : BaseMoreMenuViewModel,
    B : ViewDataBinding> : BaseFragment<VM, B>(), BaseMoreMenuViewModel.LogoutListener {

    // Dismiss activity when a logout is finished
    override fun onLogoutRequested() {
        // Finishing the activity closes the whole menu screen once logout completes.
        requireActivity().finish()
    }

    /**
     * Every menu fragment reports the same tracking page unless a subclass overrides this.
     */
    override val trackingInfo: TrackingPage
        get() = moreMenuTitle
}
