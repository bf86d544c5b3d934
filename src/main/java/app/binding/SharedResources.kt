/*
 * Groups the string resource ids of the shopping list content screen inside the nested StringText
 * object, each a static field, so Java names them as SharedResources.StringText.cancel. The values
 * are int ids, and the texts are looked up at runtime.
 */
package app.binding

import ro.quarevio.store.R

/**
 * Texts of the shopping list content screen: menu entries and its dialogs.
 */
object SharedResources {
    object StringText {
        /**
         * Same id as StringIds.cancel and StringRes.cancel, so all three show one text.
         */
        @JvmField val cancel = R.string.shopping_list_cancel
        @JvmField val deleteConfirm = R.string.shopping_list_delete_confirm
        /**
         * Deleting has two title and message pairs, one for an own list and one for a shared list,
         * while leaving has only the shared-list pair.
         */
        @JvmField val deleteListTitle = R.string.shopping_list_delete_title
        @JvmField val deleteListMessage = R.string.shopping_list_delete_message
        @JvmField val deleteSharedListTitle = R.string.shopping_list_delete_shared_title
        @JvmField val deleteSharedListMessage = R.string.shopping_list_delete_shared_message
        @JvmField val leaveConfirm = R.string.shopping_list_leave_confirm
        @JvmField val leaveSharedListTitle = R.string.shopping_list_leave_shared_title
        @JvmField val leaveSharedListMessage = R.string.shopping_list_leave_shared_message
        /**
         * Mark-all-checked has its own title, message and confirm text, in the same shape as
         * delete's.
         */
        @JvmField val markAllCheckedTitle = R.string.shopping_list_mark_all_checked_title
        @JvmField val markAllCheckedMessage = R.string.shopping_list_mark_all_checked_message
        @JvmField val markAllCheckedConfirm = R.string.shopping_list_mark_all_checked_confirm
        @JvmField val menuDelete = R.string.shopping_list_menu_delete
        @JvmField val menuLeave = R.string.shopping_list_menu_leave
        @JvmField val menuMarkAllChecked = R.string.shopping_list_menu_mark_all_checked
        @JvmField val menuOverview = R.string.shopping_list_menu_overview
        @JvmField val menuRename = R.string.shopping_list_menu_rename
        /**
         * The purchased section uses two titles, chosen by whether it is collapsed or expanded.
         */
        @JvmField val purchasedCollapseTitle = R.string.shopping_list_purchased_collapse
        @JvmField val purchasedExpandTitle = R.string.shopping_list_purchased_expand
        @JvmField val renameListHint = R.string.shopping_list_rename_hint
        @JvmField val renameListTitle = R.string.shopping_list_rename_title
    }
}
