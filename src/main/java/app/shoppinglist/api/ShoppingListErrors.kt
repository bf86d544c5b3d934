/*
 * Translates named error responses from the shopping list API into ShoppingListException subtypes,
 * and gives null for any name not listed.
 */
package app.shoppinglist.api

import app.api.error.ApiErrorResponseHandler
import com.ixtafen.core.error.NamedApiError
import com.ixtafen.core.exception.AppException
import com.ixtafen.shoppinglist.domain.ShoppingListException

/**
 * The three limit errors read their count from params through toString().toInt(), so the value
 * must print as a plain integer such as "5". A missing key prints "null", and toInt then throws
 * NumberFormatException. The cast types the whole when as a nullable AppException.
 */
internal val errorMapper = ApiErrorResponseHandler { errorResponse: NamedApiError ->
    when (errorResponse.name) {
        "ListNotFound" -> ShoppingListException.ListNotFoundException()
        "ItemNotFound" -> ShoppingListException.ItemNotFoundException()
        "OperationForbidden" -> ShoppingListException.OperationForbiddenException()
        "SharingLinkIsNotValid" -> ShoppingListException.SharingLinkIsNotValidException()
        "MaxAmountOfListsExceeded" -> ShoppingListException.MaxAmountOfListsExceededException(
            maxCount = errorResponse.params["maxCount"].toString().toInt()
        )
        "MaxAmountOfItemsExceeded" -> ShoppingListException.MaxAmountOfItemsExceededException(
            maxCount = errorResponse.params["maxCount"].toString().toInt()
        )
        "MaxAmountOfSubscribers" -> ShoppingListException.MaxAmountOfSubscribersExceededException(
            maxSubscribers = errorResponse.params["maxSubscribers"].toString().toInt()
        )
        "InvalidCategory" -> ShoppingListException.InvalidCategoryException()
        else -> null
    } as AppException?
}
