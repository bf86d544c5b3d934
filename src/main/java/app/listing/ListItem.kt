package app.listing

import app.menu2.DiffItem

abstract class ListItem : DiffItem {
    open val isEnabled: Boolean
        get() = true

    abstract val id: String
    abstract val title: String
    abstract val description: String
    abstract val subtitle: String

    open fun hasDescription(): Boolean = description.isNotEmpty()

    abstract val progress: Float

    abstract fun reload()

    override fun isSameItemAs(other: DiffItem): Boolean {
        return hasSameContentAs(other)
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        // Identity is the id alone, and isSameItemAs delegates here, so a changed title or
        // progress still counts as the same content.
        return other is ListItem && id == other.id
    }
}
