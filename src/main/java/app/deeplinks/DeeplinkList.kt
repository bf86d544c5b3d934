package app.deeplinks

/**
 * Supplies the links that the sandbox's deep-link screen lists.
 */
interface DeeplinkProvider {
    fun getLinks(): List<Deeplink>
}

/**
 * A fixed list of links, in the order given.
 */
class DeeplinkList(private val links: List<Deeplink>) : DeeplinkProvider {
    override fun getLinks(): List<Deeplink> = links
}
