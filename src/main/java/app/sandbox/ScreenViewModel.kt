/*
 * Turns each openScreen call into navigation through the navigate inherited from
 * BackStackResultHost, using directions from ScreenActions.
 */
package app.sandbox

import com.ixtafen.core.arch.BaseDialogFragment
import app.navigation3.BackStackResultHost
import app.navigation3.ExtendedNavDirectionsArgs
import app.navigation3.withArgs
import app.di.AppScope
import javax.inject.Inject

@AppScope
class ScreenViewModel @Inject constructor() : BackStackResultHost() {

    /**
     * Navigates via toScreen8 with the theme id packed by BaseDialogFragment.createArgs and
     * attached through withArgs. No other method here uses toScreen8.
     */
    fun selectTheme(themeId: Int?) {
        navigate(
            ScreenActions.toScreen8().withArgs(ExtendedNavDirectionsArgs(args = BaseDialogFragment.createArgs(themeId)))
        )
    }

    /**
     * The openScreenN numbers do not match toScreenN. openScreen1 opens notifications without
     * data, openScreen2 to openScreen5 use toScreen15 to toScreen18, and openScreen12 uses
     * toScreen1. The rest use the toScreen whose number is theirs minus four.
     */
    fun openScreen1() {
        navigate(ScreenActions.notificationAction())
    }

    fun openScreen2() {
        navigate(ScreenActions.toScreen15())
    }

    fun openScreen3() {
        navigate(ScreenActions.toScreen16())
    }

    fun openScreen4() {
        navigate(ScreenActions.toScreen17())
    }

    fun openScreen5() {
        navigate(ScreenActions.toScreen18())
    }

    fun openScreen6() {
        navigate(ScreenActions.toScreen2())
    }

    fun openScreen7() {
        navigate(ScreenActions.toScreen3())
    }

    fun openScreen8() {
        navigate(ScreenActions.toScreen4())
    }

    fun openScreen9() {
        navigate(ScreenActions.toScreen5())
    }

    fun openScreen10() {
        navigate(ScreenActions.toScreen6())
    }

    fun openScreen11() {
        navigate(ScreenActions.toScreen7())
    }

    fun openScreen12() {
        navigate(ScreenActions.toScreen1())
    }

    fun openScreen13() {
        navigate(ScreenActions.toScreen9())
    }

    fun openScreen14() {
        navigate(ScreenActions.toScreen10())
    }

    fun openScreen15() {
        navigate(ScreenActions.toScreen11())
    }

    fun openScreen16() {
        navigate(ScreenActions.toScreen12())
    }

    fun openScreen17() {
        navigate(ScreenActions.toScreen13())
    }

    fun openScreen18() {
        navigate(ScreenActions.toScreen14())
    }
}
