package app.items

import app.logging.AppLogger
import app.menu2.DiffItem
import app.databinding.BR
import app.ui.text.ResourceNames
import core.mvvm.BaseViewModel
import core.mvvm.bindField

class ItemListPresenter(
    private val illustrations: IllustrationProvider,
    private val metaResources: ResourceNames
) : BaseViewModel() {
    var items by bindField(
        initialValue = emptyList<DiffItem>(),
        variableId = BR.items
    )

    override fun deactivate() {
        super.deactivate()
        // Rebuilt on every deactivate(), so resources added since the last pass appear and the
        // list keeps the order of ids().
        items = illustrations.ids().map { id ->
            val resName = metaResources.getResourceEntryName2(id)
            AppLogger.debug("onActive: item label: $resName")
            LabeledItem(
                label = resName,
                resId = id
            )
        }
    }

}
