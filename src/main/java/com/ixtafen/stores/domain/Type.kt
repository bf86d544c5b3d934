/*
 * Two kinds a record can have: public or internal.
 */
package com.ixtafen.stores.domain

enum class Type {
    PUBLIC, INTERNAL
}
