/*
 * Keeps built tab items in the order they were added.
 */
package app.nav.tabs

/**
 * Registry of tabs.
 */
class TabRegistry {

    private val tabs = arrayListOf<TabItem>()

    /**
     * Returns a new copy on each read, so callers cannot change the registry's own list.
     */
    val tabList get() = ArrayList(tabs)

    fun addTab(tabBuilder: TabBuilder.() -> Unit) {
        val builder = TabBuilderImpl()
        tabBuilder.invoke(builder)
        tabs.add(builder.build())
    }

}
