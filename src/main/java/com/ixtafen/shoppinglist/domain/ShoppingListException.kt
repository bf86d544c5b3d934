/*
 * Errors specific to shopping lists, sealed so that callers can match every case exhaustively; the
 * three limit errors carry the exceeded maximum and put it in the message, while the rest pass no
 * message.
 */
package com.ixtafen.shoppinglist.domain

import com.ixtafen.core.exception.AppException

sealed class ShoppingListException(message: String? = null) : AppException(message) {

    class MaxAmountOfListsExceededException(val maxCount: Int) :
        ShoppingListException("Max amount of lists exceeded - $maxCount")

    class MaxAmountOfItemsExceededException(val maxCount: Int) :
        ShoppingListException("Max amount of items exceeded - $maxCount")

    /**
     * Unlike the other limit errors, this maximum is private, so outside code sees it only in the
     * message text.
     */
    class MaxAmountOfSubscribersExceededException(private val maxSubscribers: Int) :
        ShoppingListException("Max amount of list subscribers exceeded - $maxSubscribers")

    class InvalidCategoryException : ShoppingListException()

    class OperationForbiddenException : ShoppingListException()

    class ListNotFoundException : ShoppingListException()

    class ItemNotFoundException : ShoppingListException()

    class SharingLinkIsNotValidException : ShoppingListException()
}
