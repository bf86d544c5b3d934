package app.menu2

interface IdentifiableItem : DiffItem {
    val id: Long

    /**
     * Same item only if the other is also identifiable with an equal id.
     */
    override fun isSameItemAs(other: DiffItem): Boolean = Ids.sameId(this, other)

    object Ids {
        /**
         * True when [other] is identifiable and has the id of [item].
         */
        fun sameId(item: IdentifiableItem, other: DiffItem): Boolean =
            (other as? IdentifiableItem)?.id == item.id
    }
}
