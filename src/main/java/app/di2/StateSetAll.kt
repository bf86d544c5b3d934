/*
 * Four text slots, each empty until an actionsDialog block sets it.
 */
package app.di2

import app.ui.text.TextResource

class StateSetAll {
    var primary    : TextResource = TextResource.empty()
    var secondary  : TextResource = TextResource.empty()
    var tertiary   : TextResource = TextResource.empty()
    var quaternary : TextResource = TextResource.empty()
}
