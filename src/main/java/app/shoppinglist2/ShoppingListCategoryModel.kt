package app.shoppinglist2

import q8.c_2

/**
 * Keys in the annotations are the serialized names; renaming a property does not change the wire
 * format.
 */
data class ShoppingListCategoryModel(
  @c_2("id")
  val id: Long,
  @c_2("name")
  val name: String,
  @c_2("color")
  val color: String,
  @c_2("order")
  val order: Int
)
