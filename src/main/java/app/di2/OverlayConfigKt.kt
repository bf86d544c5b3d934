/*
 * Runs the block on a fresh OverlayConfig and returns that instance.
 */
package app.di2

fun createOverlayConfig (init: OverlayConfig.() -> Unit): OverlayConfig {
    return OverlayConfig().apply(init)
}
