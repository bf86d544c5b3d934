/*
 * A view model for a payment options screen that fills four bound rows (bonus, e-money, mobile
 * pay, external) from the payment session's method list and lets the user split the amount among
 * them. On activation it handles pending add-card and create-PIN results, loads the store logo
 * and, if the session is active, subscribes to the session's methods. Each method list goes
 * through the options factory into a PaymentOptionsConfig, whose parts rebuild the rows. Taps go
 * through the selector, whose result applySelection writes back as payable amounts, and
 * submitSelection confirms rows with a positive amount. isInProgress is shared by loading,
 * confirmation, submission and error dialogs, and every error dialog is followed by cancelling the
 * payment.
 */
package payment.externalselector

import android.app.Activity
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import logging.AppLogger
import app.bonus.ObserveBonusBalanceUseCase
import app.di.checkin.maskPaymentId
import app.data.hasData
import app.data.isSuccess
import app.di.providers.StoresRepository
import app.di.service.PaymentFlowCallbacks
import app.di.service.PaymentFlowViewModel
import app.di2.DialogManager
import app.dialog.showRetryDialog
import app.arch.rx.DisplayableError
import app.error.isRetryable
import app.arch.rx.toDisplayError
import app.extensions.onErrorReturn
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import app.injection2.PaymentOption
import app.injection2.PaymentOptionData
import app.injection2.PaymentOptionsConfig
import app.injection2.PaymentOptionsFactory
import app.injection2.PaymentSelectionConfig
import app.injection2.PaymentSelectionData
import app.injection2.PaymentSelector
import app.storename.StoreNameResolver as StoreNameFormatter
import app.databinding.BR
import app.payment2.R
import app.payment2.mechanismParams
import app.payment3.GenericErrorInfo
import app.payment4.PaymentMethodChooser
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionInfo
import app.session.UserSession
import app.ui.text.Strings
import com.ixtafen.core.arch.errorResult
import com.ixtafen.core.auth.user.Role
import com.ixtafen.core.error.exception.AppException
import com.ixtafen.core.error.exception.RetryRejectedException
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.Card
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.data.card.CardType
import com.ixtafen.stores.domain.Chain
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable

internal class PaymentOptionsViewModel @javax.inject.Inject constructor(
  private val paymentFeatureCallbacks: PaymentFlowCallbacks,
  private val paymentFlowManager: PaymentSessionController,
  private val paymentMethodsManager: PaymentMethodChooser,
  private val paymentOptionsConfigurator: PaymentOptionsFactory,
  private val paymentOptionsSelectionConfigurator: PaymentSelector,
  private val dialogManager: DialogManager,
  private val navigator: PaymentFlowViewModel,
  private val stringResources: Strings,
  private val storesRepository: StoresRepository,
  private val observeBonusBalanceUseCase: ObserveBonusBalanceUseCase,
  private val userRepository: UserSession,
  private val moneyFormatProvider: MoneyFormatProvider,
  private val currencyProvider: CurrencyProvider,
  private val storeNameFormatter: StoreNameFormatter,
) : BaseViewModel<Any>() {
  /**
   * Method of type UNDEFINED with a negative amount, given to rows that have no real method
   * (emptyOption and the freemium bonus row).
   */
  private val placeholderMethod: PaymentMethod = PaymentMethod(
    "-",
    "",
    PaymentMethod.Type.UNDEFINED,
    Card(null, CardType.UNKNOWN),
    AmountModel("", -1F),
    false,
  )

  /**
   * One disabled, unavailable instance that fills every slot lacking an option; applySelection
   * turns it back into the external slot when the selector returns no usable method.
   */
  private val emptyOption: PaymentMethodViewModel =
    PaymentMethodViewModel(
      paymentMethod = placeholderMethod,
      name = "-",
      description = "",
      imageResId = 0,
      availableAmount = 0F,
      isExpandable = false,
      isEnabled = false,
      isAvailable = false,
    )

  /**
   * External methods from the latest config. They feed the selector params and the navigator's
   * method list, and their count decides whether the external row is expandable.
   */
  private var paymentMethods: List<PaymentMethod> = emptyList()

  /**
   * While true, confirmPayment opens PIN creation instead of continuing; an OK PIN result clears
   * it.
   */
  var pinPending: Boolean = false

  /**
   * Not reassigned in this class; passed to the selector as is through createSelectionParams.
   */
  private var bonusEnabled: Boolean = false

  /**
   * Read once at construction, so the amount, currency, store name and chain id all come from this
   * snapshot.
   */
  private var paymentFlow: PaymentSessionInfo = paymentFlowManager.getSessionInfo()

  // region UI state

  var isInProgress: Boolean by bindField(false, BR.inProgress)

  /**
   * Notifies both ids because the formatted text from getAmountToPayText is derived from this
   * value.
   */
  var amountToPay: Float by bindFields(0F, intArrayOf(BR.amountToPay, BR.amountToPayText))

  /**
   * Set from each config's remainder; isFullyPaid reads it.
   */
  private var remainingAmountToPay: Float by bindField(0F, BR.remainingAmountToPay)

  var isConfirmationSliderVisible: Boolean by bindField(true, BR.confirmationSliderVisible)

  /**
   * Each slot row is replaced as a whole when options load or a selection applies, while its
   * payableAmount may also be changed in place by applySelection.
   */
  var bonusPaymentMethod: PaymentMethodViewModel by bindField(emptyOption, BR.bonusPaymentMethod)
    private set

  var eMoneyPaymentMethod: PaymentMethodViewModel by bindField(emptyOption, BR.eMoneyPaymentMethod)
    private set

  var mobilePayPaymentMethod: PaymentMethodViewModel by bindField(emptyOption, BR.mobilePayPaymentMethod)
    private set

  var externalPaymentMethod: PaymentMethodViewModel by bindField(emptyOption, BR.externalPaymentMethod)
    private set

  var shouldAddCard: Boolean by bindField(false, BR.shouldAddCard)

  var storeLogo: String? by bindField(null, BR.storeLogo)

  /**
   * A zero or negative remainder counts as paid.
   */
  fun isFullyPaid(): Boolean = remainingAmountToPay <= 0F

  /**
   * Formats with the short form of the session currency found by its code, for example an amount
   * of 12.5 with that currency's symbol.
   */
  fun getAmountToPayText(): String {
    val currencyCode = paymentFlow.amount.currency
    return moneyFormatProvider.format(amountToPay, symbol = currencyProvider.findCurrency(currencyCode).shortForm)
  }

  fun getStoreName(): String = storeNameFormatter.resolve(paymentFlow.storeName)

  fun getPaymentParams(): Map<String, String> = paymentFlowManager.mechanismParams()

  fun setPinCreationRequired(value: Boolean) {
    pinPending = value
  }

  // endregion UI state

  // region Lifecycle

  override fun activate() {
    super.activate()
    // Results from the add-card and create-PIN screens are checked on every activation, before
    // options load.
    handleAddCardResult()
    handleCreatePinResult()
    // The logo loads independently of the session state; a failure only clears the logo.
    storesRepository.getChain(paymentFlow.storeChainId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::onStoreChainLoaded, ::onChainLoadFailed)
        .disposeOnDestroy()
    // With no active session the flow is cancelled, and no back handler or options subscription is
    // set up.
    if (!paymentFlowManager.isSessionActive) {
      navigator.onCancelled()
    } else {
      (
        navigator.registerBackPressedListener {
          if (!isInProgress) {
            requestConfirmation()
          }
          true
        }
      ).disposeOnDestroy()
      // The remainder starts as the full amount until the first config replaces it.
      amountToPay = paymentFlow.amount.value
      remainingAmountToPay = amountToPay
      bindPaymentOptions()
    }
  }

  private fun onChainLoadFailed(e: Throwable) {
    AppLogger.debug("Could not get store chain")
    // On failure the store shows no logo.
    storeLogo = null
  }

  private fun onStoreChainLoaded(chain: Chain) {
    storeLogo = chain.logoUrl
  }

  // endregion Lifecycle

  // region Actions

  fun confirmPayment() {
    // The PIN screen's outcome is read back by handleCreatePinResult on the next activation.
    if (pinPending) {
      paymentFeatureCallbacks.openCreatePin().subscribe().disposeOnDestroy()
    } else {
      paymentFeatureCallbacks.continuePayment()
    }
  }

  fun requestConfirmation() {
    // Only a pending capture needs the user to confirm; otherwise cancellation proceeds as if
    // confirmed.
    val confirmationSingle = if (paymentFlowManager.hasPendingCapture()) {
      dialogManager.showConfirmResources(
        titleResId = R.string.payment_cancel_title,
        bodyResId = R.string.payment_cancel_message,
        confirmTextResId = R.string.payment_cancel_confirm,
        cancelTextResId = R.string.payment_cancel_dismiss,
      )
    } else {
      Single.just(true)
    }

    // A true answer cancels the payment, false completes without action; progress is shown
    // meanwhile and cleared on completion or error.
    confirmationSingle
        .flatMapCompletable(::confirmCancellation)
        .doOnSubscribe(::onConfirmationStarted)
        .doOnComplete(::onConfirmationFinished)
        .subscribe({}, { e ->
          AppLogger.error(e, "Failed to cancel payment:")
          onConfirmationFinished()
        })
        .disposeOnDestroy()
  }

  private fun confirmCancellation(isCancelConfirmed: Boolean): Completable =
    if (isCancelConfirmed) paymentFlowManager.cancelPayment() else Completable.complete()

  /**
   * Goes through handleError, so the user sees an error dialog and the payment is then cancelled.
   */
  private fun showInsufficientFunds() {
    handleError(
      exception = AppException(
        error = GenericErrorInfo,
        errorMessage = "Insufficient available funds",
      ),
      operation = "preselect payment methods",
    )
  }

  fun onOptionSelected(item: PaymentMethodViewModel) {
    // The external row opens the full method list only when expandable, which createExternalOption
    // sets when more than one external method exists.
    if (item == externalPaymentMethod && externalPaymentMethod.isExpandable) {
      navigator.onPaymentMethodsAvailable(paymentMethods)
    } else {
      // Any other tap asks the selector to redistribute the amount with the tapped method's type
      // preferred.
      val params = createSelectionParams(selectedMethodType = item.paymentMethod.type)
      applySelection(paymentOptionsSelectionConfigurator.select(params))
    }
  }

  fun submitSelection() {
    // Rows are collected in a fixed order (bonus, e-money, external, mobile pay) and only with a
    // payable amount above zero. Example: bonus 3, external 7, mobile pay 0 gives [bonus,
    // external] and auto-select false.
    val selectedMethods = ArrayList<PaymentMethod>()
    if (bonusPaymentMethod.hasPayableAmount()) selectedMethods.add(bonusPaymentMethod.paymentMethod)
    if (eMoneyPaymentMethod.hasPayableAmount()) selectedMethods.add(eMoneyPaymentMethod.paymentMethod)
    if (externalPaymentMethod.hasPayableAmount()) selectedMethods.add(externalPaymentMethod.paymentMethod)
    if (mobilePayPaymentMethod.hasPayableAmount()) {
      selectedMethods.add(mobilePayPaymentMethod.paymentMethod)
      // Auto-select follows whether mobile pay received part of the amount.
      paymentMethodsManager.setAutoSelect(true)
    } else {
      paymentMethodsManager.setAutoSelect(false)
    }
    // The confirm slider is hidden during submission and shown again on completion or error.
    paymentFlowManager.confirmPayment(selectedMethods)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(::onSubmitStarted)
        .doOnComplete(::onSubmitFinished)
        .subscribe({}, { e ->
          AppLogger.error(e, "Failed to confirm payment:")
          onSubmitFinished()
        })
        .disposeOnDestroy()
  }

  // endregion Actions

  // region Observers

  private fun observePaymentMethods() {
    // Every emitted payment id reruns the selection with CARD as the chosen type; the id value
    // itself is not read.
    paymentMethodsManager.observePaymentId()
        .subscribe(::onCardMethodsChanged)
        .disposeOnDestroy()
  }

  private fun onCardMethodsChanged(cards: String) {
    val selectionParams = createSelectionParams(selectedMethodType = PaymentMethod.Type.CARD)
    applySelection(paymentOptionsSelectionConfigurator.select(selectionParams))
  }

  /**
   * Upstream work runs on the io scheduler, while mapping and row updates run on the main thread,
   * where bound fields are set.
   */
  private fun observePaymentOptions(): Observable<PaymentOptionsConfig> =
    paymentFlowManager.observePaymentMethods()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(::buildOptionsConfig)
      .doOnNext(::onPaymentOptionsLoaded)

  private fun buildOptionsConfig(it: List<PaymentMethod>): PaymentOptionsConfig =
    paymentOptionsConfigurator.createOptions(
      amountToPay = amountToPay,
      methods = it,
    )

  /**
   * A null external list counts as empty, so shouldAddCard becomes true. Insufficient funds is
   * reported only when money remains and a card exists. Example: amount 10, remainder 2, a card
   * among the methods gives an error dialog and then cancellation. The rows are still rebuilt
   * afterwards.
   */
  private fun onPaymentOptionsLoaded(paymentOptionsConfig: PaymentOptionsConfig) {
    remainingAmountToPay = paymentOptionsConfig.remainingAmountToPay
    shouldAddCard = (paymentOptionsConfig.externalPaymentMethods ?: emptyList()).none { it.type == PaymentMethod.Type.CARD }
    if (remainingAmountToPay > 0F && !shouldAddCard) {
      showInsufficientFunds()
    }
    applyBonusOption(bonusOption = paymentOptionsConfig.bonusPaymentOption)
    applyEMoneyOption(paymentOptions = paymentOptionsConfig)
    applyMobilePayOption(mobilePayOption = paymentOptionsConfig.mobilePayPaymentOption)
    applyExternalOptions(configuration = paymentOptionsConfig)
  }

  /**
   * Three cases: a bonus option builds an enabled-if-usable row; a FREEMIUM user without one
   * returns before assigning, keeping the current row until the balance loads; anyone else gets
   * the empty row.
   */
  private fun applyBonusOption(bonusOption: PaymentOption?) {
    bonusPaymentMethod =
      if (bonusOption != null) {
        val bonusMethod = bonusOption.paymentMethod
        PaymentMethodViewModel(
          paymentMethod = bonusMethod,
          name = stringResources.getString(R.string.payment_method_bonus),
          description = moneyFormatProvider.format(bonusMethod.availableBalance.value),
          imageResId = R.drawable.ic_payment_bonus,
          availableAmount = bonusMethod.availableBalance.value,
          isEnabled = paymentMethodsManager.isMethodSelectable(bonusMethod) && paymentMethodsManager.isPaymentMethodUsable(bonusMethod),
        ).apply {
          // The payable amount is set after construction because it is a bound property and not a
          // constructor parameter.
          payableAmount = bonusOption.payableAmount
        }
      } else if (userRepository.role == Role.FREEMIUM) {
        subscribeBonusBalance()
        return
      } else {
        emptyOption
      }
  }

  /**
   * isEnabled needs canUseMobilePay, which checks the e-money option against the amount, and the
   * method being usable.
   */
  private fun applyEMoneyOption(paymentOptions: PaymentOptionsConfig) {
    eMoneyPaymentMethod =
      paymentOptions.eMoneyPaymentOption?.let { option ->
        val emoney = option.paymentMethod
        PaymentMethodViewModel(
          paymentMethod = emoney,
          name = stringResources.getString(R.string.payment_method_emoney),
          description = moneyFormatProvider.format(emoney.availableBalance.value),
          imageResId = R.drawable.ic_payment_emoney,
          availableAmount = emoney.availableBalance.value,
          isEnabled = canUseMobilePay(paymentOptions) && paymentMethodsManager.isPaymentMethodUsable(emoney),
        ).apply {
          payableAmount = option.payableAmount
        }
      } ?: emptyOption
  }

  /**
   * The mobile pay row has no balance limit, so availableAmount is Float.MAX_VALUE; with a null
   * description hasDescription is false.
   */
  private fun applyMobilePayOption(mobilePayOption: PaymentOption?) {
    mobilePayPaymentMethod =
      if (mobilePayOption != null) {
        val method = mobilePayOption.paymentMethod
        PaymentMethodViewModel(
          paymentMethod = method,
          name = method.name,
          description = null,
          imageResId = R.drawable.ic_payment_mobile_pay,
          availableAmount = Float.MAX_VALUE,
          isEnabled = paymentMethodsManager.isMethodSelectable(method) && paymentMethodsManager.isPaymentMethodUsable(method),
        ).apply {
          payableAmount = mobilePayOption.payableAmount
        }
      } else {
        emptyOption
      }
  }

  private fun applyExternalOptions(configuration: PaymentOptionsConfig) {
    paymentMethods = configuration.externalPaymentMethods ?: emptyList()
    // The chooser decides which external method is shown; if it finds none, the slot is emptied
    // and shouldAddCard keeps the value set in onPaymentOptionsLoaded.
    val selected: PaymentMethod? = paymentMethodsManager.chooseMethod(paymentMethods)
    if (selected == null) {
      AppLogger.info("No usable external payment method found")
      externalPaymentMethod = emptyOption
      return
    }

    // When the stored payment id differs from the chosen method, the stored id is moved to that
    // method.
    if (paymentMethodsManager.getPaymentId() != selected.id) {
      paymentMethodsManager.updatePaymentId(selected.id)
      AppLogger.warn("Selected external payment method changed due to lack of availability")
    }
    // createExternalOption copies the previous external row's payable amount; the config's
    // external option then overrides it when present.
    val option = createExternalOption(paymentMethod = selected)
    configuration.externalPaymentOption?.let { payment ->
      option.payableAmount = payment.payableAmount
    }
    externalPaymentMethod = option
    shouldAddCard = paymentMethods.none { it.type == PaymentMethod.Type.CARD }

    AppLogger.info("Selected initial external payment method: %s", externalPaymentMethod)
  }

  /**
   * A null config leaves every row untouched. Otherwise three rows get new payable amounts in
   * place, and the external row is rebuilt.
   */
  private fun applySelection(selectionConfig: PaymentSelectionConfig?) {
    if (selectionConfig != null) {
      bonusPaymentMethod.payableAmount = selectionConfig.bonusPaymentOption.payableAmount
      eMoneyPaymentMethod.payableAmount = selectionConfig.eMoneyPaymentOption.payableAmount
      mobilePayPaymentMethod.payableAmount = selectionConfig.mobilePayPaymentOption.payableAmount
      val selectedExternalPaymentMethod: PaymentMethod? = selectionConfig.externalPaymentOption.paymentMethod
      // A missing or UNDEFINED external method empties the slot, which keeps createExternalOption
      // from being called with a non-card type.
      externalPaymentMethod = if (selectedExternalPaymentMethod == null || selectedExternalPaymentMethod.type == PaymentMethod.Type.UNDEFINED) {
        emptyOption
      } else {
        createExternalOption(selectedExternalPaymentMethod).apply {
          payableAmount = selectionConfig.externalPaymentOption.payableAmount
        }
      }
    }
  }

  private fun subscribeBonusBalance() {
    // Each emitted balance replaces the bonus row on the main thread; failures are only logged.
    loadBonusBalance().observeOn(AndroidSchedulers.mainThread()).subscribe(::onBonusBalanceLoaded, ::logBonusLoadError).disposeOnDestroy()
  }

  private fun onBonusBalanceLoaded(balance: Float) {
    bonusPaymentMethod = freemiumBonusOption(R.string.payment_method_bonus, R.drawable.ic_payment_bonus, balance)
  }

  private fun logBonusLoadError(e: Throwable) {
    AppLogger.debug("Bonus loading failed")
  }

  // endregion Observers

  // region Helpers

  private fun freemiumBonusOption(
    @StringRes name: Int,
    @DrawableRes icon: Int,
    balance: Float,
  ): PaymentMethodViewModel =
    PaymentMethodViewModel(
      paymentMethod = placeholderMethod,
      name = stringResources.getString(name),
      description = moneyFormatProvider.format(balance),
      imageResId = icon,
      availableAmount = balance,
      isEnabled = false,
    )

  /**
   * Snapshots the four rows as selector inputs, along with the external list, the total amount and
   * the bonus flag.
   */
  private fun createSelectionParams(selectedMethodType: PaymentMethod.Type): PaymentSelectionData =
    PaymentSelectionData(
      selectedMethodType,
      bonusPaymentMethod.toSelectionOption(),
      eMoneyPaymentMethod.toSelectionOption(),
      mobilePayPaymentMethod.toSelectionOption(),
      externalPaymentMethod.toSelectionOption(),
      paymentMethods,
      amountToPay,
      bonusEnabled,
    )

  private fun canUseMobilePay(optionsConfig: PaymentOptionsConfig): Boolean {
    // Example: amount 10, bonus balance 15, e-money balance 5, no external methods. Then
    // hasMoneyLeftAfterBonus is true and the other two are false, so the result is false.
    val hasMoneyLeftAfterBonus = amountToPay < (optionsConfig.bonusPaymentOption?.availableBalance ?: 0F)
    val hasMoneyLeftAfterEMoney = amountToPay < (optionsConfig.eMoneyPaymentOption?.availableBalance ?: 0F)
    val hasOtherMethods = optionsConfig.externalPaymentMethods?.isNotEmpty() ?: false
    // The result is true only if an e-money method exists, is selectable, and at least one of the
    // three balance or method conditions allows it.
    return optionsConfig.eMoneyPaymentOption
      ?.paymentMethod
      ?.let { paymentMethodsManager.isMethodSelectable(it) }
      ?.takeIf { it && (!hasMoneyLeftAfterBonus || hasMoneyLeftAfterEMoney || hasOtherMethods) }
      ?: false
  }

  private fun onConfirmationStarted(disposable: Disposable) {
    isInProgress = true
  }

  private fun onConfirmationFinished() {
    isInProgress = false
  }

  /**
   * Only successful results carrying data pass the filter, so data!! is reached only after hasData
   * held.
   */
  private fun loadBonusBalance(): Observable<Float> =
    observeBonusBalanceUseCase
      .observeBonusBalance()
      .filter { result -> result.isSuccess && result.hasData }
      .map { result -> result.data!!.balance.value }
      .onErrorReturn { 0F }
      .asObservable()

  private fun createExternalOption(paymentMethod: PaymentMethod): PaymentMethodViewModel {
    // The previous external row's payable amount is carried into the new row.
    val payableAmount = externalPaymentMethod.payableAmount
    // The row is expandable only when more than one external method exists.
    val isEnabled = paymentMethods.size > 1
    return when (val type = paymentMethod.type) {
      PaymentMethod.Type.CARD -> {
        // CARD methods are assumed to carry a card; a null card throws here.
        val card = paymentMethod.card!!
        val name = stringResources.getString(card.type.nameResId)
        // With no PAN, the description is null and the row shows none.
        val description = card.pan?.maskPaymentId(stringResources)
        PaymentMethodViewModel(
          paymentMethod = paymentMethod,
          name = name,
          description = description,
          imageResId = card.type.logoResId,
          availableAmount = Float.MAX_VALUE,
          isExpandable = isEnabled,
        ).apply {
          this.payableAmount = payableAmount
        }
      }

      // Every non-card type throws IllegalStateException through error(), so callers must pass
      // only CARD methods.
      PaymentMethod.Type.BONUS,
      PaymentMethod.Type.EMONEY,
      PaymentMethod.Type.MOBILE_PAY,
      PaymentMethod.Type.MOBILE_PAY_V2,
      PaymentMethod.Type.UNDEFINED,
        ->
        error("Not an external payment method: ${paymentMethod.name}")
    }
  }

  /**
   * The row's availableAmount becomes the selector's availableBalance.
   */
  private fun PaymentMethodViewModel.toSelectionOption() =
    PaymentOptionData(
      paymentMethod = paymentMethod,
      payableAmount = payableAmount,
      availableBalance = availableAmount,
      isEnabled = isEnabled,
    )

  private fun showErrorDialog(
    error: DisplayableError?,
    operation: String,
  ) {
    AppLogger.debug("$error, Failed to $operation:")
    // A null error is only logged, with no dialog and no cancellation.
    if (error != null) {
      dialogManager.showError(error)
          .andThen(paymentFlowManager.cancelPayment())
          .doOnSubscribe(::onErrorDialogShown)
          .doOnComplete(::onErrorDialogDismissed)
          .subscribe()
          .disposeOnDestroy()
    }
  }

  /**
   * Every handled error ends in cancelling the payment, with progress shown until that completes.
   */
  private fun handleError(
    exception: Throwable,
    operation: String,
  ) {
    AppLogger.error(exception, "Failed to $operation:")
    val errorInfo = exception.toDisplayError()
    val errorDialog: Completable =
      if (exception is RetryRejectedException) {
        Completable.complete()
      } else {
        dialogManager.showError(errorInfo)
      }
    errorDialog
        .andThen(paymentFlowManager.cancelPayment())
        .doOnSubscribe(::onErrorDialogShown)
        .doOnComplete(::onErrorDialogDismissed)
        .subscribe()
        .disposeOnDestroy()
  }

  private fun onErrorDialogShown(disposable: Disposable) {
    isInProgress = true
  }

  private fun onErrorDialogDismissed() {
    isInProgress = false
  }

  private fun onBindStarted(disposable: Disposable) {
    isInProgress = true
  }

  /**
   * Clears progress on each emitted config, including after a retry.
   */
  private fun onBindLoaded(optionsConfig: PaymentOptionsConfig) {
    isInProgress = false
  }

  /**
   * Runs on every emitted config, not only the first, and starts observing the payment id each
   * time.
   */
  private fun onBindSuccess(it: PaymentOptionsConfig) {
    observePaymentMethods()
  }

  private fun onBindError(e: Throwable) {
    // When a card still has to be added, errors mapping to GenericErrorInfo are ignored so the
    // add-card path is not interrupted.
    if (shouldAddCard && e.toDisplayError() is GenericErrorInfo) return
    handleError(e, "load payment options")
  }

  private fun onSubmitStarted(disposable: Disposable) {
    isInProgress = true
    isConfirmationSliderVisible = false
  }

  private fun onSubmitFinished() {
    isInProgress = false
    isConfirmationSliderVisible = true
  }

  private fun bindPaymentOptions(): Disposable =
    (
      observePaymentOptions()
        .retryWhen { errors ->
          // Retryable errors offer a retry dialog, the rest end the stream
          errors
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { throwable ->
              if (throwable.isRetryable()) {
                dialogManager.showRetryDialog(throwable, null, null) { it.toDisplayError() }
              } else {
                Flowable.error<Any>(throwable)
              }
            }
            .toObservable()
        }
        .doOnSubscribe(::onBindStarted)
        .doOnNext(::onBindLoaded)
        .subscribe(::onBindSuccess, ::onBindError)
    ).disposeOnDestroy()

  private fun handleCreatePinResult() {
    // Bundle.getInt returns 0 (RESULT_CANCELED) for a missing code, which here counts as a failure
    // and shows the error dialog.
    val resultBundle: Bundle? = paymentFeatureCallbacks.getCreatePinResultBundle()
    if (resultBundle != null) {
      val resultCode: Int = resultBundle.getInt("key_args_result_code")
      if (resultCode == Activity.RESULT_OK) {
        pinPending = false
        // The PIN was created, so the payment continues directly, without another confirm.
        paymentFeatureCallbacks.continuePayment()
      } else {
        showErrorDialog(resultBundle.errorResult, operation = "create Pin")
      }
    }
  }

  private fun handleAddCardResult() {
    val resultBundle: Bundle? = paymentFeatureCallbacks.getResultBundle()
    if (resultBundle != null) {
      // OK pauses the payment, RESULT_FIRST_USER shows the error and cancels, and any other code,
      // such as cancelled or missing, does nothing.
      when (resultBundle.getInt("key_args_result_code")) {
        Activity.RESULT_OK -> paymentFlowManager.pausePayment()
        Activity.RESULT_FIRST_USER -> showErrorDialog(resultBundle.errorResult, operation = "add card")
      }
    }
  }

  // endregion Helpers

  inner class PaymentMethodViewModel(
    paymentMethod: PaymentMethod,
    name: String,
    description: String?,
    @DrawableRes imageResId: Int,
    availableAmount: Float,
    isExpandable: Boolean = false,
    isEnabled: Boolean = true,
    isAvailable: Boolean = true,
  ) : BaseObservable() {

    /**
     * Reads through to the method's id on every access.
     */
    val paymentMethodId: String
      get() = paymentMethod.id

    val paymentMethod: PaymentMethod = paymentMethod

    val name: String = name

    val description: String? = description

    /**
     * Computed once from the constructor description.
     */
    val hasDescription: Boolean = !description.isNullOrEmpty()

    val availableAmount: Float = availableAmount

    /**
     * Notifies both ids because the row's selected state is derived from the payable amount.
     */
    var payableAmount: Float by bindFields(0F, intArrayOf(BR.payableAmount, BR.selected))

    val imageResId: Int = imageResId

    val isExpandable: Boolean = isExpandable

    val isEnabled: Boolean = isEnabled

    val isAvailable: Boolean = isAvailable

    fun onClick() {
      // Clicks go to the enclosing view model, which is why this class is inner.
      onOptionSelected(this)
    }

    /**
     * A row takes part in submitSelection only when this is true.
     */
    fun hasPayableAmount(): Boolean = payableAmount > 0

    override fun toString(): String = "PaymentMethodViewModel(id='$paymentMethodId', payableAmount=$payableAmount)"
  }
}
