/*
 * A menu header made of an Int id and an Int title.
 */
package app.menu

data class MenuHeader(
    val id: Int,
    val title: Int)
