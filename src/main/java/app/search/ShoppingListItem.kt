/*
 * Common row type for both suggestion rows, adding nothing to IdentifiableItem.
 */
package app.search

import app.menu2.IdentifiableItem

interface ShoppingListItem : IdentifiableItem
