/*
 * Two editable texts plus a default button text; tertiary is val, so an errorDialog block cannot
 * change it.
 */
package app.di2

import app.ui.text.TextResource
import com.ixtafen.core.arch.ResIds

class StateSetTriple {
    var primary   : TextResource = TextResource.empty()
    var secondary : TextResource = TextResource.empty()
    val tertiary  : TextResource = TextResource.string(ResIds.button_default_text)
}
