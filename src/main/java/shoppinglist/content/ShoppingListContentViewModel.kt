/*
 * Backs the options menu of a shopping list screen. buildMenuItems picks buttons from the current
 * list's item count and permission. Each button leads through a confirmation or text input dialog
 * to a use case. Every use case run pushes true and then false into the in-progress relay around
 * its subscription. A successful run is tracked with the list id, and a failure opens an error
 * dialog. Dialog subscriptions are disposed on destroy, while use case work and error dialogs are
 * disposed on stop.
 */
package shoppinglist.content

import android.content.res.ColorStateList
import app.binding.Colors
import app.binding.Dimens
import app.binding.SharedResources
import app.binding.Styles
import app.binding.trackAllItemsChecked
import app.binding.trackDeleted
import app.binding.trackRenamed
import app.di2.DialogManager
import app.menu.model.TrackingManager
import app.popup.BaseItem
import app.popup.ButtonItem
import app.providers.ClearItemsUseCase
import app.providers.CreateListByNameUseCase
import app.providers.LeaveOrDeleteShoppingListUseCase
import app.ui.text.Dimensions
import app.ui.text.Strings
import com.jakewharton.rxrelay2.PublishRelay
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions
import factories.services.ColorResources
import dialog.PrimaryButtonBehavior
import io.reactivex.rxkotlin.subscribeBy
import shoppinglist.ShoppingListRouter
import shoppinglist.showShoppingListError

class ShoppingListContentViewModel(
    private val markAllShoppingListItemsAsCheckedUseCase: ClearItemsUseCase,
    private val renameShoppingListUseCase: CreateListByNameUseCase,
    private val deleteShoppingListUseCase: LeaveOrDeleteShoppingListUseCase,
    private val shoppingListNavigator: ShoppingListRouter,
    private val stringResources: Strings,
    private val dialogManager: DialogManager,
    private val dimenResources: Dimensions,
    private val colorResources: ColorResources,
    private val tracker: TrackingManager,
) : DisposableViewModel() {

    /**
     * Null until setShoppingList is called; every reader tolerates null, passing a null id to the
     * tracker or skipping the delete dialog.
     */
    private var shoppingList: ShoppingList? = null
    /**
     * False when no list is set, so a missing list yields the non-owner menu.
     */
    private val isOwner: Boolean get() = shoppingList?.permission == ShoppingListPermissions.OWNER

    /**
     * Both relays are exposed only through hide(), so outside code can observe them but never push
     * values.
     */
    private val isInProgressRelay = PublishRelay.create<Boolean>()
    /**
     * distinctUntilChanged drops repeats, so two true values in a row reach subscribers as one.
     */
    val inProgress = isInProgressRelay.hide().distinctUntilChanged()
    private val shoppingListDeletedRelay = PublishRelay.create<Unit>()
    val shoppingListDeleted = shoppingListDeletedRelay.hide()

    fun setShoppingList(shoppingList: ShoppingList) {
        this.shoppingList = shoppingList
    }

    fun setItemsCount(itemsCount: Int) {
        // Replaces only the count, which buildMenuItems reads for the mark-all button. Before
        // setShoppingList the list stays null and the count is dropped.
        this.shoppingList = this.shoppingList?.copy(itemsCount = itemsCount)
    }

    /**
     * The confirmation subscription lives until destroy but the use case run only until stop.
     * Leaving the screen therefore cancels the work along with its success and error handling.
     */
    private fun confirmMarkAllAsChecked() {
        dialogManager.showConfirmResources(
            titleResId = SharedResources.StringText.markAllCheckedTitle,
            bodyResId = SharedResources.StringText.markAllCheckedMessage,
            confirmTextResId = SharedResources.StringText.markAllCheckedConfirm,
            cancelTextResId = SharedResources.StringText.cancel
        ).subscribeBy(
            onSuccess = { confirm ->
                if (confirm) {
                    // doOnSubscribe and doFinally bracket the work with true and false on the
                    // in-progress relay. doFinally also runs on error or disposal.
                    markAllShoppingListItemsAsCheckedUseCase.clearItems()
                        .doOnSubscribe { isInProgressRelay.accept(true) }
                        .doFinally { isInProgressRelay.accept(false) }
                        .subscribe(
                            { tracker.trackAllItemsChecked(shoppingList?.id) },
                            { throwable -> dialogManager.showShoppingListError(throwable).disposeOnStop() }
                        )
                        .disposeOnStop()
                }
            }
        ).disposeOnDestroy()
    }

    private fun renameShoppingList(name: String) {
        // Uses the same in-progress bracketing as the other use cases, split into named handlers.
        // The name arrives from the text dialog after isNewNameValid has accepted it.
        renameShoppingListUseCase.create(name)
            .doOnSubscribe { onRenameStarted() }
            .doFinally { onRenameFinished() }
            .subscribe(
                { onRenameSucceeded() },
                { throwable -> onRenameFailed(throwable) }
            )
            .disposeOnStop()
    }

    private fun onRenameStarted() {
        isInProgressRelay.accept(true)
    }

    private fun onRenameFinished() {
        isInProgressRelay.accept(false)
    }

    private fun onRenameSucceeded() {
        tracker.trackRenamed(shoppingList?.id)
    }

    private fun onRenameFailed(throwable: Throwable) {
        dialogManager.showShoppingListError(throwable).disposeOnStop()
    }

    /**
     * Does nothing when no list is set. Title and body pick one of three texts from isShared and
     * isOwner, while the confirm label depends on isOwner alone. For example, an owner of a shared
     * list sees the shared delete texts with the delete label, and a non-owner of a shared list
     * sees the leave texts with the leave label.
     */
    private fun showDeleteDialog() {
        shoppingList?.let { list ->
            val title = when {
                list.isShared && isOwner -> SharedResources.StringText.deleteSharedListTitle
                list.isShared && !isOwner -> SharedResources.StringText.leaveSharedListTitle
                else -> SharedResources.StringText.deleteListTitle
            }
            // The title string is formatted with the list name as its argument.
            val titleText = stringResources.getString(title, list.name)
            val subtitle = when {
                list.isShared && isOwner -> SharedResources.StringText.deleteSharedListMessage
                list.isShared && !isOwner -> SharedResources.StringText.leaveSharedListMessage
                else -> SharedResources.StringText.deleteListMessage
            }
            dialogManager.showConfirmDialog(
                title = titleText,
                body = stringResources.getString(subtitle),
                confirmText =
                if (isOwner) stringResources.getString(SharedResources.StringText.deleteConfirm)
                else stringResources.getString(SharedResources.StringText.leaveConfirm),
                cancelText = stringResources.getString(SharedResources.StringText.cancel)
            ).subscribeBy(
                onSuccess = { confirm ->
                    if (confirm) {
                        deleteShoppingListUseCase.leaveOrDelete()
                            .doOnSubscribe { isInProgressRelay.accept(true) }
                            .doFinally { isInProgressRelay.accept(false) }
                            .subscribe(
                                {
                                    // Runs only on success, and the event is tracked before
                                    // shoppingListDeleted emits.
                                    tracker.trackDeleted(shoppingList?.id)
                                    shoppingListDeletedRelay.accept(Unit)
                                },
                                { throwable -> dialogManager.showShoppingListError(throwable).disposeOnStop() }
                            )
                            .disposeOnStop()
                    }
                }
            ).disposeOnDestroy()
        }
    }

    private fun showRenameDialog() {
        // Prefills the current name, or an empty string when no list is set, and caps the input at
        // 50 characters.
        dialogManager.showTextInput(
            titleResId = SharedResources.StringText.renameListTitle,
            bodyResId = 0,
            labelResId = 0,
            cancelTextResId = SharedResources.StringText.cancel,
            inputHintResId = SharedResources.StringText.renameListHint,
            confirmTextResId = SharedResources.StringText.menuRename,
            inputText = shoppingList?.name ?: "",
            inputMaxLength = 50,
            inputPrimaryButtonBehavior = object : PrimaryButtonBehavior {
                // Evaluated against the current input, so confirm stays disabled for an empty or
                // unchanged name.
                override fun isEnabled(input: String) = isNewNameValid(input)
            }
        ).subscribeBy(
            onSuccess = { input ->
                if (input.isPresent) {
                    // Only a present value starts a rename; an empty result does nothing.
                    onRenameSubmitted(input.get())
                }
            }
        ).disposeOnDestroy()
    }

    /**
     * Builds a new list on every call from the current state, so later changes show only in menus
     * built afterwards. Owners get rename, overview and delete, and others get only leave;
     * mark-all comes first for both when the list has items. Example: a non-owner with 3 items
     * gets mark-all, then leave.
     */
    fun buildMenuItems(): List<BaseItem> {
        return buildList {
            // A missing list counts as zero items, so no mark-all button is added.
            if ((shoppingList?.itemsCount ?: 0) > 0) {
                add(
                    ButtonItem(
                        title = SharedResources.StringText.menuMarkAllChecked,
                        textAppearance = Styles.menuItem,
                        paddingVertical = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingVertical),
                        paddingHorizontal = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingHorizontal),
                        drawableStart = Colors.markAllCheckedIcon,
                        onClick = { onMarkAllClicked() }
                    )
                )
            }
            if (isOwner) {
                add(
                    ButtonItem(
                        title = SharedResources.StringText.menuRename,
                        textAppearance = Styles.menuItem,
                        paddingVertical = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingVertical),
                        paddingHorizontal = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingHorizontal),
                        drawableStart = Colors.renameIcon,
                        onClick = { onRenameClicked() }
                    )
                )
                add(
                    ButtonItem(
                        title = SharedResources.StringText.menuOverview,
                        textAppearance = Styles.menuItem,
                        paddingVertical = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingVertical),
                        paddingHorizontal = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingHorizontal),
                        drawableStart = Colors.overviewIcon,
                        onClick = { shoppingListNavigator.openOverview() }
                    )
                )
                // Only this button gets the destructive text colour and icon tint.
                add(
                    ButtonItem(
                        title = SharedResources.StringText.menuDelete,
                        textAppearance = Styles.menuItem,
                        textColor = Styles.destructive,
                        paddingVertical = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingVertical),
                        paddingHorizontal = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingHorizontal),
                        drawableStart = Colors.deleteIcon,
                        drawableTint = ColorStateList.valueOf(colorResources.getColor(Styles.destructive)),
                        onClick = { onDeleteClicked() }
                    )
                )
            } else {
                // Leave shares the delete handler; showDeleteDialog then uses the leave confirm
                // label because isOwner is false.
                add(
                    ButtonItem(
                        title = SharedResources.StringText.menuLeave,
                        textAppearance = Styles.menuItem,
                        paddingVertical = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingVertical),
                        paddingHorizontal = dimenResources.getDimensionPixelSize(Dimens.menuItemPaddingHorizontal),
                        drawableStart = Colors.leaveIcon,
                        onClick = { onDeleteClicked() }
                    )
                )
            }
        }
    }

    private fun isNewNameValid(input: String): Boolean {
        // Example: with the current name Milk, the input Milk is rejected and Milk2 is accepted.
        // With no list set, any non-empty input passes.
        return input.isNotEmpty() && input != shoppingList?.name
    }

    /**
     * These click and submit handlers only forward to the dialog and use case methods above.
     */
    private fun onDeleteClicked() {
        showDeleteDialog()
    }

    private fun onRenameClicked() {
        showRenameDialog()
    }

    private fun onMarkAllClicked() {
        confirmMarkAllAsChecked()
    }

    private fun onRenameSubmitted(name: String) {
        renameShoppingList(name)
    }

}
