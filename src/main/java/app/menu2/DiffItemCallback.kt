/*
 * Lets DiffUtil compare items by delegating identity to isSameItemAs and content to
 * hasSameContentAs on the old item.
 */
package app.menu2

import androidx.recyclerview.widget.DiffUtil

open class DiffItemCallback<IVM : DiffItem> : DiffUtil.ItemCallback<IVM>() {
    override fun areItemsTheSame(oldItem: IVM, newItem: IVM): Boolean =
        oldItem.isSameItemAs(newItem)
    override fun areContentsTheSame(oldItem: IVM, newItem: IVM): Boolean =
        oldItem.hasSameContentAs(newItem)
}
