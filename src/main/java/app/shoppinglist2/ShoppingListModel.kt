package app.shoppinglist2

import com.ixtafen.shoppinglist.data.models.ShareTypeModel
import com.ixtafen.shoppinglist.data.models.ShoppingListPermissionsModel
import org.threeten.bp.Instant
import q8.c_2

/**
 * The counts are carried as received and are not recomputed from items or subscribers.
 */
data class ShoppingListModel(
  @c_2("id")
  val id: Long,
  @c_2("name")
  val name: String?,
  @c_2("description")
  val description: String?,
  @c_2("isDefault")
  val isDefault: Boolean,
  @c_2("permission")
  val permission: ShoppingListPermissionsModel,
  @c_2("shareType")
  val shareType: ShareTypeModel,
  @c_2("itemsCount")
  val itemsCount: Int,
  @c_2("subscribersCount")
  val subscribersCount: Int,
  @c_2("createdDate")
  val createdDate: Instant,
  @c_2("modifiedDate")
  val modifiedDate: Instant
)
