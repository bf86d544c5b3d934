package app.ui.toolbar

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ro.quarevio.store.R

/**
 * A screen's view model that tells its fragment ([base.BaseViewModelFragment]) what to show: the
 * title of the screen's toolbar and the layout; by default a toolbar over a loading indicator.
 */
interface ToolbarViewModel {

    /**
     * The toolbar's title; 0 leaves it empty.
     */
    @StringRes
    fun getTitleRes(): Int = 0

    @LayoutRes
    fun getLayoutRes(): Int = R.layout.fragment_toolbar_loading
}
