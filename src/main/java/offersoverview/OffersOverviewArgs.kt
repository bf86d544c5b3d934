package offersoverview

import android.os.Bundle
import androidx.navigation.NavArgs
import ro.quarevio.store.offers.overview.OffersTab

/**
 * The offers overview's navigation arguments (what Safe-Args makes of its destination): the tab
 * the overview opens on, the app coupons when none is given.
 */
data class OffersOverviewArgs(val initialTab: OffersTab = OffersTab.APP_COUPONS) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("initialTab", initialTab) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OffersOverviewArgs {
            bundle.setClassLoader(OffersOverviewArgs::class.java.classLoader)
            val tab = if (bundle.containsKey("initialTab")) {
                bundle.getSerializable("initialTab") as OffersTab?
                    ?: throw IllegalArgumentException("Argument \"initialTab\" is marked as non-null but was passed a null value.")
            } else OffersTab.APP_COUPONS
            return OffersOverviewArgs(tab)
        }
    }
}
