/*
 * Holds an adapter's items in its own mutable list, which replaceItems swaps wholesale before
 * notifying views; item ids come from each item's id.
 */
package app.form

import android.widget.BaseAdapter
import app.menu2.IdentifiableItem

abstract class BaseItemAdapter<T : IdentifiableItem> : BaseAdapter() {
  
  private var items: MutableList<T> = mutableListOf()
  
  fun replaceItems(items: List<T>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }
  
  override fun getItem(position: Int): T = items[position]
  
  override fun getCount(): Int = items.size
  
  override fun getItemId(position: Int): Long = items[position].id
}
