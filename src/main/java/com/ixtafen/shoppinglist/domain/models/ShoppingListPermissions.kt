/*
 * Domain permission levels that a user can hold on a shopping list.
 */
package com.ixtafen.shoppinglist.domain.models

enum class ShoppingListPermissions {
    UNDEFINED,
    READ_WRITE,
    OWNER,
}
