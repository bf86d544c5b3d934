/*
 * Drives the paged bonus statements screen. It pages statements from the pager, wraps each one as
 * a clickable row, adds month headers as pages arrive, and can put a progress card at the top.
 * allItems and itemCount both order the rows as card, then statement rows, then a loading row
 * while more pages are expected, so the two must change together. A payment row hands off to a
 * feature callback and remembers the item; on a later activation, a result bundle carrying an
 * error result opens that item's detail screen.
 */
package bonus3

import android.os.Bundle
import app.bonus.BonusStatementsPager
import app.listitems.LoadingItem
import app.listitems.MonthHeaderBuilder
import app.listitems.PagedListViewModel
import logging.AppLogger
import app.menu2.DiffItem
import app.nav.transition.BonusNavigator
import app.databinding.BR
import app.res.FeatureCallbacks
import app.res.StringIds
import app.di2.DialogManager
import app.session.MemberChecker
import app.ui.text.Strings
import bonus.BonusStatementItem
import bonus2.BonusItemViewModel
import com.ixtafen.bonus.BonusProgressViewFeature
import com.ixtafen.bonus.BonusSegmentationFeature
import com.ixtafen.bonus.domain.BonusTransactionType
import com.ixtafen.core.arch.errorResult
import feature.access.FeatureAccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class BonusStatementsPresenter @Inject constructor(
    dialogManager: DialogManager,
    private val bonusProgressItemProvider: BonusProgressItemProvider,
    private val getBonusStatementsUseCase: BonusStatementsPager,
    private val isUserRoleMemberUseCase: MemberChecker,
    private val navigator: BonusNavigator,
    private val featureCallbacks: FeatureCallbacks,
    private val featureManager: FeatureAccess,
    private val stringResources: Strings
) : PagedListViewModel<Unit>(dialogManager) {

    /**
     * Both are fixed in init from feature flags and membership.
     */
    private val title: String
    private val showProgress: Boolean

    /**
     * Latest card emitted by the progress provider; it stays null until the first emission, so no
     * card row is shown before then.
     */
    private var selectedItem: DiffItem? = null
    /**
     * Kept so that handlePendingPayment can open the detail screen after the payment flow returns.
     */
    private var pendingPaymentItem: BonusStatementItem? = null

    private fun mapItems(list: List<BonusStatementItem>): List<BonusItemViewModel> = list.map {
        BonusItemViewModel(it, ::onItemClicked)
    }

    private fun onItemClicked(item: BonusStatementItem) {
        AppLogger.log("Bonus item clicked: $item")
        if(item.type == BonusTransactionType.PAYMENT){
            pendingPaymentItem = item
            // Only the subscription matters; no emission is handled, and it is disposed when the
            // screen goes inactive.
            featureCallbacks.onPaymentItemClicked(item).subscribe().disposeOnInactive()
        } else {
            navigator.openBonusItemDetail(item.id, item.transactionId)
        }
    }

    /**
     * Only a bundle whose errorResult is set opens the pending payment's detail; otherwise nothing
     * happens and the item stays pending.
     */
    private fun handlePendingPayment(bundle: Bundle){
        if(bundle.errorResult == null){
            return
        } else {
            pendingPaymentItem?.let {
                navigator.openBonusItemDetail(it.id, it.transactionId)
            }
        }
    }

    init {
        title = stringResources.getString(
            if (featureManager.isAvailable(BonusSegmentationFeature)) {
                if (isUserRoleMemberUseCase.isMember()) StringIds.Q else StringIds.I
            } else {
                StringIds.q
            }
        )
        // The progress card appears only when both features are available.
        showProgress = featureManager.isAvailable(BonusProgressViewFeature) && featureManager.isAvailable(BonusSegmentationFeature)
    }

    /**
     * Kotlin runs initializers in the order they are written, so this runs after init; it needs
     * only stringResources and the member check.
     */
    private val monthHeaderBuilder: MonthHeaderBuilder = MonthHeaderBuilder(
        stringResources.getString(
            if (isUserRoleMemberUseCase.isMember()) StringIds.K else StringIds.C
        )
    )

    override fun loadItems() {
        getBonusStatementsUseCase
            .statements
            .observeOn(AndroidSchedulers.mainThread())
            .map(::mapItems)
            .subscribe(::appendItems, ::handleLoadError)
            .disposeOnInactive()
    }

    override fun activate() {
        super.activate()

        if (showProgress) {
            // Each emission replaces the card and notifies the items binding, so the loading
            // placeholder is swapped for the loaded card in the same top slot.
            val subscribe = bonusProgressItemProvider.provide().subscribeBy(onNext = {
                selectedItem = it
                notifyPropertyChanged(BR.items)
            })
            subscribe.disposeOnInactive()
        }

        // Checked after the base activation, each time the screen becomes active.
        val bundle = featureCallbacks.getResultBundle()
        if(bundle != null){
            handlePendingPayment(bundle)
        }
    }

    override val allItems: List<DiffItem> get() = mutableListOf<DiffItem>().apply {
        selectedItem?.let {
            add(it)
        }
        addAll(listItems)
        if (shouldShowLoadingItem()) add(LoadingItem)
    }

    /**
     * Must equal the size of allItems: for example, 20 statement rows plus a card plus a loading
     * row gives 22.
     */
    override val itemCount: Int get() = listItems.size +
            (if (selectedItem != null) 1 else 0) +
            if (shouldShowLoadingItem()) 1 else 0

    override fun appendItems(newItems: List<DiffItem>) {
        // New rows pass through the header builder, which also receives the rows already listed,
        // before the base class appends them.
        super.appendItems(monthHeaderBuilder.updateItems(listItems, newItems))
    }

    fun retryLoad() {
        loadItems()
    }

    override fun checkIfFullyLoaded(index: Int) {
        // Fully loaded is taken from the pager's exhausted flag; the index is not used.
        isFullyLoaded = getBonusStatementsUseCase.exhausted
    }

    fun getTitle(): String = title

    override fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * Opens the bonus info screen rather than reloading the list.
     */
    fun onRefresh() {
        navigator.openBonusInfo()
    }
}
