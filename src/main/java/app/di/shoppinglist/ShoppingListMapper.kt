/*
 * Extension functions that convert shopping list types between the data-layer models and the
 * domain types, in both directions. Enums are mapped case by case, with UNDEFINED always mapped to
 * UNDEFINED. List helpers map element by element and keep the order. Nested values such as
 * permissions, share type, item state and offer go through their own converters here, so the list
 * and item mappers depend on those converters.
 */
package app.di.shoppinglist

import app.shoppinglist.model.ShoppingListCategory
import app.shoppinglist.model.ShoppingListCreateItem
import app.shoppinglist.model.ShoppingListItem
import app.shoppinglist.model.ShoppingListOffer
import app.shoppinglist.model.ShoppingListOfferItem
import app.shoppinglist.model.ShoppingListOfferType
import app.shoppinglist.model.ShoppingListSuggestion
import app.shoppinglist.model.ShoppingListUnit
import app.shoppinglist2.ShoppingListCategoryModel
import app.shoppinglist2.ShoppingListCreateItemModel
import app.shoppinglist2.ShoppingListItemModel
import app.shoppinglist2.ShoppingListModel
import app.shoppinglist2.ShoppingListOfferItemModel
import app.shoppinglist2.ShoppingListOfferModel
import app.shoppinglist2.ShoppingListSuggestionModel
import app.shoppinglist2.ShoppingListUnitModel
import com.ixtafen.shoppinglist.data.models.ShareTypeModel
import com.ixtafen.shoppinglist.data.models.ShoppingListItemStateModel
import com.ixtafen.shoppinglist.data.models.ShoppingListPermissionsModel
import com.ixtafen.shoppinglist.domain.models.ShareType
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import com.ixtafen.shoppinglist.domain.models.ShoppingListItemState
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions

/**
 * An exhaustive when used as an expression, so any new ShareTypeModel constant stops compilation
 * until it is mapped here.
 */
fun ShareTypeModel.toDomainShareType(): ShareType = when (this) {
    ShareTypeModel.PRIVATE -> ShareType.PRIVATE
    ShareTypeModel.SHARED -> ShareType.SHARED
    ShareTypeModel.UNDEFINED -> ShareType.UNDEFINED
}

/**
 * Arguments are positional and must follow the parameter order of ShoppingList. A null name or
 * description becomes "".
 */
fun ShoppingListModel.toDomainShoppingList() = ShoppingList(
    id, name ?: "", description ?: "", isDefault, permission.toDomainPermissions(), shareType.toDomainShareType(),
    itemsCount, subscribersCount, createdDate, modifiedDate
)

fun List<ShoppingListCategoryModel>.toDomainOffers() = map { it.toDomainOffer() }

fun ShoppingListCategoryModel.toDomainOffer(): ShoppingListCategory = ShoppingListCategory(
    id, name, color, order
)

/**
 * Positions match ShoppingListCreateItem(name, amount, unitName, quantity, categoryId, productId,
 * offer), so a suggestion produces an item with no unit, quantity or offer.
 */
fun ShoppingListSuggestion.toDomainItem(): ShoppingListCreateItem = ShoppingListCreateItem(
    name, amount, null, null, categoryId, productId, null)

/**
 * The offer is converted only when present, and a null offer stays null.
 */
fun ShoppingListCreateItem.toDataItem(): ShoppingListCreateItemModel = ShoppingListCreateItemModel(
    name, amount, unitName, quantity, categoryId, productId, offer?.toDataOfferType()
)

fun List<ShoppingListCreateItem>.toDataItems() = map { it.toDataItem() }

fun List<ShoppingListSuggestion>.toDomainItems() = map { it.toDomainItem() }

fun ShoppingListItemModel.toDomainListItem(): ShoppingListItem = ShoppingListItem(
    id, name ?: "", description ?: "", productId, offer?.toDomainOfferType(),
    state.toDomainItemState(), quantity, unitId, unitFullName, amount, modifiedDate, createdDate,
    categoryId, categoryName
)

/**
 * NORMAL becomes UNCHECKED and COMPLETED becomes CHECKED.
 */
fun ShoppingListItemStateModel.toDomainItemState(): ShoppingListItemState = when(this) {
    ShoppingListItemStateModel.NORMAL -> ShoppingListItemState.UNCHECKED
    ShoppingListItemStateModel.COMPLETED -> ShoppingListItemState.CHECKED
    ShoppingListItemStateModel.UNDEFINED -> ShoppingListItemState.UNDEFINED
}

fun List<ShoppingListItemModel>.toDomainListItems() = map { it.toDomainListItem() }

fun List<ShoppingListOfferItemModel>.toDomainMembers() = map { it.toDomainMember() }

/**
 * The domain id is written to the model's id field (serialized as "offerId").
 */
fun ShoppingListOffer.toDataOfferType() = ShoppingListOfferModel(id, chainId, offerType.type, startDate, endDate, details)

/**
 * The raw offer type is wrapped in a ShoppingListOfferType.
 */
fun ShoppingListOfferModel.shoppingListOfferType() = ShoppingListOfferType(offerType)

/**
 * The inverse of toDataOfferType, which unwraps the type with offerType.type. Here it is wrapped
 * again through shoppingListOfferType.
 */
fun ShoppingListOfferModel.toDomainOfferType() = ShoppingListOffer(
    id, chainId, shoppingListOfferType(), startDate, endDate, details
)

fun ShoppingListOfferItemModel.toDomainMember() = ShoppingListOfferItem(
    itemId, listId, offerId, offerType
)

/**
 * Exhaustive like the other enum mappers, so any new permission constant has to be added here.
 */
fun ShoppingListPermissionsModel.toDomainPermissions(): ShoppingListPermissions = when (this) {
    ShoppingListPermissionsModel.OWNER -> ShoppingListPermissions.OWNER
    ShoppingListPermissionsModel.READ_WRITE -> ShoppingListPermissions.READ_WRITE
    ShoppingListPermissionsModel.UNDEFINED -> ShoppingListPermissions.UNDEFINED
}

fun List<ShoppingListSuggestionModel>.toDomainLabels() = map { it.toDomainLabel() }

fun List<ShoppingListUnitModel>.toDomainTags() = map { it.toDomainTag() }

fun List<ShoppingListModel>.toDomainShoppingLists() = map { it.toDomainShoppingList() }

/**
 * The model's productId (JSON "suggestionProductId") becomes the domain productId.
 */
fun ShoppingListSuggestionModel.toDomainLabel(): ShoppingListSuggestion = ShoppingListSuggestion(
    name, categoryId, productId, amount
)

/**
 * Only name and order are carried over.
 */
fun ShoppingListUnitModel.toDomainTag(): ShoppingListUnit = ShoppingListUnit(
    name, order
)
