/*
 * Renders unit options with a data-binding row: a recycled view supplies its binding from the tag,
 * or a new one is inflated, then the option is bound as item and applied immediately.
 */
package app.form

import android.view.View
import android.view.ViewGroup
import app.databinding.BR
import app.databinding2.EditUnitItemBinding
import app.extensions.getLayoutInflater

class EditUnitItemAdapter : BaseItemAdapter<CheckableItem>() {
  
  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup,
  ): View {
    val binding =
        convertView?.let { it.tag as EditUnitItemBinding }
      ?: EditUnitItemBinding.inflate(parent.getContext().getLayoutInflater(), parent, false)
    binding.setVariable(BR.item, getItem(position))
    binding.executePendingBindings()
    binding.root.tag = binding
    return binding.root
  }
  
  companion object {
    @JvmStatic
    fun create(): EditUnitItemAdapter = EditUnitItemAdapter()
  }
}
