package bonus2

import app.arch.rx.DisplayableError
import app.arch.rx.GenericDataLoadError
import app.di2.DialogManager
import app.navigation3.BackStackResultHost
import app.ui.text.Strings
import logging.AppLogger
import money.CurrencyProvider
import money.MoneyFormatProvider
import ui.list.ListViewModel

/**
 * Base for bonus screens; exposes the navigator and string resources the subclasses share, and
 * turns load failures into an error dialog.
 */
abstract class BaseBonusViewModel(
	private val moneyFormatProvider: MoneyFormatProvider,
	private val navigator: BackStackResultHost,
	private val currencyProvider: CurrencyProvider,
	private val dialogManager: DialogManager,
	private val stringResources: Strings
) : ListViewModel(navigator) {

	/**
	 * Logs the failure, then shows the dialog; closing the dialog closes the screen through
	 * onClose().
	 */
	protected fun handleDataLoadingError(
		t: Throwable,
		error: DisplayableError = GenericDataLoadError
	) {
		AppLogger.error(t, "Data Loading failed: ")
		disposeOnDestroy(dialogManager.showErrorDialog(error)
			.subscribe { onClose() })
	}

	override fun getNavigator(): BackStackResultHost {
		return navigator
	}

	/**
	 * Subclasses reach the string resources only through this getter.
	 */
	protected fun getStringResources(): Strings {
		return stringResources
	}
}
