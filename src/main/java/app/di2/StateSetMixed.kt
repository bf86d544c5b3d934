/*
 * Four text slots; the first two start empty, while the last two default to the positive and
 * cancel button strings, which a block may replace.
 */
package app.di2

import app.ui.text.TextResource
import com.ixtafen.core.arch.ResIds

class StateSetMixed {
    var primary    : TextResource = TextResource.empty()
    var secondary  : TextResource = TextResource.empty()
    var tertiary   : TextResource = TextResource.string(ResIds.button_positive_text)
    var quaternary : TextResource = TextResource.string(ResIds.button_cancel_text)
}
