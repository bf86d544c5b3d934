package app.nav.tabs

/**
 * The receiver of [TabRegistry.addTab]'s block: the tab's settings are made through the extensions
 * of TabBuilderKt, which fill the one implementation, [TabBuilderImpl].
 */
interface TabBuilder
