/*
 * Groups lists of slots and, once at construction, derives the distinct slot ids across all
 * groups; duplicates collapse.
 */
package app.resources2

import com.ixtafen.blobs.Slot

data class SlotGroup(val groupConfigs: List<List<Slot>>) {

    val slotTypes: Set<Slot.SlotId> = groupConfigs.flatten().map { it.id }.toSet()

    companion object Factory {
        fun of(vararg groupConfigs: List<Slot>) =
            SlotGroup(groupConfigs = groupConfigs.asList())
    }
}
