/*
 * Base for list rows in DiffItem comparison. Subclasses supply an id, the texts, a progress value
 * and reload, and this class derives item identity and content equality from them. Rows are
 * enabled by default and show a description only when it is non-empty, unless overridden.
 */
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
        return other is ListItem && id == other.id
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        // Identity is the id alone (see isSameItemAs); content also compares the title,
        // description and progress.
        return other is ListItem && id == other.id && title == other.title &&
            description == other.description && progress == other.progress
    }
}
