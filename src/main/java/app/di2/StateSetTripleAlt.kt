/*
 * Same slots as StateSetTriple, but tertiary is var, so an infoDialog block can replace the button
 * text.
 */
package app.di2

import app.ui.text.TextResource
import com.ixtafen.core.arch.ResIds

class StateSetTripleAlt {
    var primary   : TextResource = TextResource.empty()
    var secondary : TextResource = TextResource.empty()
    var tertiary  : TextResource = TextResource.string(ResIds.button_default_text)
}
