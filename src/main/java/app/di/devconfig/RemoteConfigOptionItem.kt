/*
 * Pairs one option string with whether it is the current selection.
 */
package app.di.devconfig

data class RemoteConfigOptionItem(
    val url: String,
    val isSelected: Boolean)
