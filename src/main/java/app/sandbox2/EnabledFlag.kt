package app.sandbox2

/**
 * Mutable on/off holder that starts disabled.
 */
class EnabledFlag {
    var enabled = false
}
