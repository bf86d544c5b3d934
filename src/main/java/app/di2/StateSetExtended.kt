package app.di2

import app.ui.text.TextResource

/**
 * Like the four-slot state with an added count starting at zero.
 */
class StateSetExtended {
    var count      : Int          = 0
    var primary    : TextResource = TextResource.Empty
    var secondary  : TextResource = TextResource.Empty
    var tertiary   : TextResource = TextResource.Empty
    var quaternary : TextResource = TextResource.Empty
}
