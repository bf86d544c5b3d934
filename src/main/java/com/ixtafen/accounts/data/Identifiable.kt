package com.ixtafen.accounts.data

/**
 * An item with a stable id, so lists can tell one entry from another.
 */
interface Identifiable {
    val id: Int
}
