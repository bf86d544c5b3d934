package app.di2

import app.ui.text.TextResource

/**
 * Four text slots, all empty until set by the builder block.
 */
class StateSetAll {
    var primary    : TextResource = TextResource.Empty
    var secondary  : TextResource = TextResource.Empty
    var tertiary   : TextResource = TextResource.Empty
    var quaternary : TextResource = TextResource.Empty
}
