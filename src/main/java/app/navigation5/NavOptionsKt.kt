package app.navigation5

/**
 * DSL for constructing a new [NavOptions]
 */
inline fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
    // Each call uses a fresh builder, so no settings carry over between calls.
    return NavOptionsBuilder().apply(optionsBuilder).build()
}
