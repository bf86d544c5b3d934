/*
 * Describes a section that has an optional title and accepts tags.
 */
package app.profile

interface ProfileSection {
    val title: String?
    fun setTags(tags: List<String>)
}
