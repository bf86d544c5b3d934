package app.menu2

interface IdentifiableItem : DiffItem {
    val id: Long

    /**
     * Same item only if the other is also identifiable with an equal id; content comparison is
     * still left to implementers.
     */
    override fun isSameItemAs(other: DiffItem): Boolean {
        return (other as? IdentifiableItem)?.id == id
    }
}
