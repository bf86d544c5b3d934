/*
 * Backs a toolbar back action by delegating to BonusNavigator.navigateBack.
 */
package app.toolbar

import app.nav.transition.BonusNavigator
import core.mvvm.BaseViewModel
import javax.inject.Inject

class ToolbarViewModel @Inject constructor(private val navigator: BonusNavigator) : BaseViewModel<Any>() {

  fun goBack() {
    navigator.navigateBack()
  }
}
