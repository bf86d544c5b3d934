/*
 * Three states, BEGINNING, MIDDLE and AFTER_DOT, visible only within this module.
 */
package app.text.dot

internal enum class DotState {
    BEGINNING,
    MIDDLE,
    AFTER_DOT;
}
