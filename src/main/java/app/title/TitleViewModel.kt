package app.title

/**
 * A row of the search terms list (search_term_header_item, search_term_item): its title, and for
 * a term that can be picked, what a click on the row does.
 */
interface TitleViewModel {
    val title: String?

    fun onItemClick()
}
