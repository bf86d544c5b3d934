/*
 * Domain states of a list item: unchecked, checked or undefined.
 */
package com.ixtafen.shoppinglist.domain.models

enum class ShoppingListItemState {
    UNDEFINED,
    UNCHECKED,
    CHECKED,
}
