/*
 * Builds a new flag object on each call, each one starting disabled, and returns it typed as the
 * settings interface it implements.
 */
package app.flags

import settings.Expandable
import settings.Selectable
import settings.Toggleable

class FlagFactory {

    fun createReadOnlyFlag(): Selectable {
        return ReadOnlyFlag()
    }

    fun createMutableFlag(): Expandable {
        return MutableFlag()
    }

    fun createToggleFlag(): Toggleable {
        return ToggleFlag()
    }
}
