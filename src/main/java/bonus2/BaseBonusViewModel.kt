/*
 * Abstract base for bonus list screens that keeps the money-format, currency and string providers
 * for subclasses and gives them one shared path for handling a load failure.
 */
package bonus2

import app.arch.rx.DisplayableError
import app.arch.rx.GenericDataLoadError
import app.di2.DialogManager
import app.navigation3.BackStackResultHost
import app.ui.text.Strings
import logging.AppLogger
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import ui.list.ListViewModel

abstract class BaseBonusViewModel(
	protected val moneyFormatProvider: MoneyFormatProvider,
	navigator: BackStackResultHost,
	protected val currencyProvider: CurrencyProvider,
	private val dialogManager: DialogManager,
	private val stringResources: Strings
) : ListViewModel<Any>(navigator) {

	/**
	 * Logs the failure, then shows the dialog; closing the dialog closes the screen through
	 * navigateBack().
	 */
	protected fun handleDataLoadingError(
		t: Throwable,
		error: DisplayableError = GenericDataLoadError
	) {
		AppLogger.error(t, "Data Loading failed: ")
		dialogManager.showError(error)
			.subscribe { navigateBack() }.disposeOnDestroy()
	}

	/**
	 * Lets subclasses read the string resources while the constructor property itself stays
	 * private.
	 */
	protected fun getStringResources(): Strings {
		return stringResources
	}
}
