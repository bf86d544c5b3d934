/*
 * A shopping list summary read by Gson. It holds the list's identity and text, whether it is the
 * default list, its permission and share type, counts of items and subscribers, and its creation
 * and modification instants. The counts are plain numbers, and the items themselves are not part
 * of this object.
 */
package app.shoppinglist2

import com.ixtafen.shoppinglist.data.models.ShareTypeModel
import com.ixtafen.shoppinglist.data.models.ShoppingListPermissionsModel
import org.threeten.bp.Instant
import com.google.gson.annotations.SerializedName

data class ShoppingListModel(
  @SerializedName("id")
  val id: Long,
  @SerializedName("name")
  val name: String?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("isDefault")
  val isDefault: Boolean,
  @SerializedName("permission")
  val permission: ShoppingListPermissionsModel,
  @SerializedName("shareType")
  val shareType: ShareTypeModel,
  @SerializedName("itemsCount")
  val itemsCount: Int,
  @SerializedName("subscribersCount")
  val subscribersCount: Int,
  @SerializedName("createdDate")
  val createdDate: Instant,
  @SerializedName("modifiedDate")
  val modifiedDate: Instant
)
