/*
 * View model behind the share screen for the active shopping list. activate loads the list, fills
 * the bound texts and stores the list in activeShoppingList. confirmStopShare and stopSharing
 * later read that stored list, so calling them before a successful load throws on the
 * uninitialized lateinit field. requestSharedLink fetches a code and hands a formatted share
 * message to the router. Stopping sharing always passes through a confirmation dialog first. Every
 * subscription, including those of the error dialogs, is passed to disposeOnInactive.
 */
package app.shoppinglist.share

import app.databinding.BR
import app.binding.PluralIds
import app.binding.StringIds
import app.binding.navigateToShare
import app.binding.trackStoppedSharing
import app.core2.AppInfo
import app.di2.DialogManager
import app.menu.model.TrackingManager
import app.providers.ClearShoppingListsUseCase
import app.providers.FetchShoppingListUseCase
import app.providers.GetShoppingListNameUseCase
import app.ui.text.Strings
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import shoppinglist.ShoppingListRouter
import shoppinglist.showShoppingListError

class ShoppingListShareState(
        private val getSharedLinkUseCase: GetShoppingListNameUseCase,
        private val stopShareShoppingListUseCase: ClearShoppingListsUseCase,
        private val getLastActiveShoppingListUseCase: FetchShoppingListUseCase,
        private val shoppingListNavigator: ShoppingListRouter,
        private val dialogManager: DialogManager,
        private val stringResources: Strings,
        private val tracker: TrackingManager
) : BaseViewModel<Any>() {

    /**
     * Both requestSharedLink and stopSharing set this true on subscribe and false in doFinally,
     * which runs after success, after an error and on disposal.
     */
    var inProgress: Boolean by bindField(false, BR.inProgress)
        private set
    /**
     * Registered under both BR.subscribersCountText and BR.hasSubscribersCountText, since the
     * second is derived from this text.
     */
    var subscribersCountText: String by bindFields("", BR.subscribersCountText, BR.hasSubscribersCountText)
        private set
    var shareDetailsText: String by bindField("", BR.shareDetailsText)
        private set
    var stopShareVisibility: Boolean by bindField(false, BR.stopShareVisibility)
        private set

    /**
     * Assigned only in activate's success callback.
     */
    private lateinit var activeShoppingList: ShoppingList

    fun hasSubscribersCountText() = subscribersCountText.isNotEmpty()

    override fun activate() {
        super.activate()
                // On success this records the navigation and overwrites every bound field from the
                // loaded list; on failure it shows an error dialog, and the fields keep their
                // previous values.
                getLastActiveShoppingListUseCase.fetch().subscribe({ shoppingList ->
                    tracker.navigateToShare(shoppingList.id)
                    activeShoppingList = shoppingList
                    shareDetailsText =
                            stringResources.getString(
                                    StringIds.shoppingListShareDetails,
                                    shoppingList.name
                            )
                    // The stop-share action is visible only when the list is already shared.
                    stopShareVisibility = shoppingList.isShared
                    // For example, a count of 3 gives the plural string formatted with 3, while a
                    // count of 0 or less gives an empty text, which makes hasSubscribersCountText
                    // false.
                    subscribersCountText =
                            if (shoppingList.subscribersCount > 0)
                                stringResources.getQuantityString(
                                        PluralIds.shoppingListSubscribers,
                                        shoppingList.subscribersCount,
                                        shoppingList.subscribersCount
                                ) else
                                ""
                }, { throwable ->
                    dialogManager.showShoppingListError(throwable).disposeOnInactive()
                }).disposeOnInactive()
    }

    /**
     * Embeds the returned code together with the app name in a share message and passes that
     * message to the router's shareLink.
     */
    fun requestSharedLink() {
                getSharedLinkUseCase.getName()
                        .doOnSubscribe { inProgress = true }
                        .doFinally { inProgress = false }
                        .subscribe({ sharedCode ->
                            shoppingListNavigator.shareLink(
                                    stringResources.getString(
                                            StringIds.shoppingListShareMessage,
                                            AppInfo.instance.appName,
                                            sharedCode
                                    )
                            )
                        }, { throwable ->
                            dialogManager.showShoppingListError(throwable).disposeOnInactive()
                        }).disposeOnInactive()
    }

    /**
     * Builds the dialog body from the cached list's name; only a true answer leads to stopSharing.
     */
    fun confirmStopShare() {
                dialogManager.showConfirmDialog(
                        body = stringResources.getString(
                                StringIds.stopShareConfirmMessage,
                                activeShoppingList.name
                        ),
                        title = stringResources.getString(StringIds.stopShareConfirmTitle),
                        confirmText = stringResources.getString(StringIds.stopShareConfirmButton),
                        cancelText = stringResources.getString(StringIds.cancel)

                ).subscribe { isConfirmed ->
                    if (isConfirmed) {
                        stopSharing()
                    }
                }.disposeOnInactive()
    }

    private fun stopSharing() {
                // On success this only tracks the event with the cached list id and leaves the
                // bound fields as they are; errors show a dialog.
                stopShareShoppingListUseCase.clear().doOnSubscribe { inProgress = true }.doFinally { inProgress = false }.subscribe({
                    tracker.trackStoppedSharing(activeShoppingList.id)
                }, { throwable ->
                    dialogManager.showShoppingListError(throwable).disposeOnInactive()
                }).disposeOnInactive()
    }

    fun close() {
        shoppingListNavigator.openTab()
    }

}
