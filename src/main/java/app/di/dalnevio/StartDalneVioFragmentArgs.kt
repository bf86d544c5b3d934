package app.di.dalnevio

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixtafen.dalnevio.DalneVioCode
import factory.AppNavigation

/**
 * The check-in start screen's arguments (dalneVioNavGraph's start destination): the scanned or
 * linked check-in code that AppNavigation.openDalneVio hands the check-in feature.
 */
data class StartDalneVioFragmentArgs(val code: DalneVioCode) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(AppNavigation.DALNE_VIO_CODE, code) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartDalneVioFragmentArgs {
            bundle.classLoader = DalneVioCode::class.java.classLoader
            val code = requireNotNull(bundle.getParcelable<DalneVioCode>(AppNavigation.DALNE_VIO_CODE)) {
                "Required argument \"${AppNavigation.DALNE_VIO_CODE}\" is missing"
            }
            return StartDalneVioFragmentArgs(code)
        }
    }
}
