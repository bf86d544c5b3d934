package app.items

import logging.AppLogger
import app.menu2.DiffItem
import app.databinding.BR
import app.ui.text.ResourceNames
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import javax.inject.Inject

class ItemListPresenter @Inject constructor(
    private val illustrations: OnboardingImages,
    private val metaResources: ResourceNames
) : BaseViewModel<Any>() {
    var items by bindField(
        value = emptyList<DiffItem>(),
        bindableFieldId = BR.items
    )

    override fun activate() {
        super.activate()
        // Rebuilt on every activate(), so resources added since the last pass appear and the
        // list keeps the order of the images.
        items = illustrations.images.map { id ->
            val resName = metaResources.getResourceEntryName(id)
            AppLogger.debug("onActive: item label: $resName")
            LabeledItem(
                label = resName,
                resId = id
            )
        }
    }

}
