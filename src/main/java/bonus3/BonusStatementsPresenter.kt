package bonus3

import android.os.Bundle
import app.bonus.BonusStatementsPager
import app.listitems.LoadingItem
import app.listitems.MonthHeaderBuilder
import app.listitems.PagedListViewModel
import app.logging.AppLogger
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
import com.ixtafen.core.arch.getErrorResult
import feature.access.FeatureAccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class BonusStatementsPresenter(
    dialogManager: DialogManager,
    private val bonusProgressItemProvider: BonusProgressItemProvider,
    private val getBonusStatementsUseCase: BonusStatementsPager,
    private val isUserRoleMemberUseCase: MemberChecker,
    private val navigator: BonusNavigator,
    private val featureCallbacks: FeatureCallbacks,
    private val featureManager: FeatureAccess,
    private val stringResources: Strings
) : PagedListViewModel(dialogManager) {

    private val title: String
    private val showProgress: Boolean

    private var selectedItem: DiffItem? = null
    private var pendingPaymentItem: BonusStatementItem? = null

    private fun mapItems(list: List<BonusStatementItem>): List<BonusItemViewModel> = list.map {
        BonusItemViewModel(it, ::onItemClicked)
    }

    private fun onItemClicked(item: BonusStatementItem) {
        AppLogger.log("Bonus item clicked: $item")
        // Payment items are handed to the feature callback first, and the item is kept so detail
        // can be opened once a result bundle comes back.
        if(item.type == BonusTransactionType.PAYMENT){
            pendingPaymentItem = item
            disposeOnInactive(featureCallbacks.onPaymentItemClicked(item).subscribe())
        } else {
            navigator.openBonusItemDetail(item.id, item.transactionId)
        }
    }

    /**
     * Detail for the remembered payment opens only when the bundle carries an error result; a
     * bundle without one does nothing.
     */
    private fun handlePendingPayment(bundle: Bundle){
        if(bundle.getErrorResult() == null){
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
        // Progress needs both the progress view and segmentation features.
        showProgress = featureManager.isAvailable(BonusProgressViewFeature) && featureManager.isAvailable(BonusSegmentationFeature)
    }

    private val monthHeaderBuilder: MonthHeaderBuilder = MonthHeaderBuilder(
        stringResources.getString(
            if (isUserRoleMemberUseCase.isMember()) StringIds.K else StringIds.C
        )
    )

    override fun loadItems() {
        disposeOnInactive(getBonusStatementsUseCase
            .getStatements()
            .observeOn(AndroidSchedulers.mainThread())
            .map(::mapItems)
            .subscribe(::appendItems, ::handleNetworkError)
        )
    }

    override fun deactivate() {
        super.deactivate()

        if (showProgress) {
            // Each emission replaces the header item and notifies the binding, so the loading
            // placeholder is swapped for the loaded or failed state.
            val subscribe = bonusProgressItemProvider.provide().subscribeBy(onNext = {
                selectedItem = it
                notifyPropertyChanged(BR.items)
            })
            disposeOnInactive(subscribe)
        }

        val bundle = featureCallbacks.getResultBundle()
        if(bundle != null){
            handlePendingPayment(bundle)
        }
    }

    /**
     * Order is progress header, then listed items, then the loading row; getItemCount must count
     * the same three parts.
     */
    override fun getAllItems(): List<DiffItem> = mutableListOf<DiffItem>().apply {
        selectedItem?.let {
            add(it)
        }
        addAll(listItems)
        if (shouldShowLoadingItem()) add(LoadingItem)
    }

    /**
     * Must match getAllItems: for example 10 items with a header and the loading row give 12.
     */
    override fun getItemCount(): Int = listItems.size +
            (if (selectedItem != null) 1 else 0) +
            if (shouldShowLoadingItem()) 1 else 0

    override fun appendItems(newItems: List<DiffItem>) {
        // Month headers are merged in against the items already listed before the base appends
        // them.
        super.appendItems(monthHeaderBuilder.updateItems(listItems, newItems))
    }

    override fun retryLoad() {
        navigator.openBonusInfo()
    }

    override fun checkIfFullyLoaded(index: Int) {
        // The index is ignored; completeness depends only on whether the pager is exhausted.
        fullyLoaded = getBonusStatementsUseCase.isExhausted()
    }

    fun getTitle(): String = title

    fun onRefresh() {
        navigator.openBonusInfo()
    }
}
