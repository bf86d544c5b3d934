/*
 * Declares the three activation kinds a card can have.
 */
package com.ixtafen.tellenia.domain

enum class ActivationType {
    SINGLE, MULTIPLE, UNLIMITED;
}
