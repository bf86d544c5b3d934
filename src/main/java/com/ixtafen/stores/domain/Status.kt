/*
 * Two possible states of a record: active or closed.
 */
package com.ixtafen.stores.domain

enum class Status {
    ACTIVE, CLOSED
}
