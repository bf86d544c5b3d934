/*
 * Like StateSetAll with a leading Int count; count starts at 0 and every text starts empty.
 */
package app.di2

import app.ui.text.TextResource

class StateSetExtended {
    var count      : Int          = 0
    var primary    : TextResource = TextResource.empty()
    var secondary  : TextResource = TextResource.empty()
    var tertiary   : TextResource = TextResource.empty()
    var quaternary : TextResource = TextResource.empty()
}
