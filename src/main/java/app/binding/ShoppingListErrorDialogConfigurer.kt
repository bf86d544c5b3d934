package app.binding

import app.di2.StateSetTriple
import app.error.buildDefaultErrorDialog
import app.ui.text.TextResource
import com.ixtafen.shoppinglist.domain.ShoppingListException
import com.ixtafen.shoppinglist.domain.ShoppingListException.InvalidCategoryException
import com.ixtafen.shoppinglist.domain.ShoppingListException.ItemNotFoundException
import com.ixtafen.shoppinglist.domain.ShoppingListException.ListNotFoundException
import com.ixtafen.shoppinglist.domain.ShoppingListException.MaxAmountOfItemsExceededException
import com.ixtafen.shoppinglist.domain.ShoppingListException.MaxAmountOfListsExceededException
import com.ixtafen.shoppinglist.domain.ShoppingListException.MaxAmountOfSubscribersExceededException
import com.ixtafen.shoppinglist.domain.ShoppingListException.OperationForbiddenException
import com.ixtafen.shoppinglist.domain.ShoppingListException.SharingLinkIsNotValidException

/**
 * Order matters: the specific exception cases must come before the ShoppingListException
 * catch-all, or they would be swallowed by it.
 */
internal fun StateSetTriple.buildErrorDialog(t: Throwable) {
    when (t) {
        is MaxAmountOfItemsExceededException -> {
            // The plural form is picked by maxCount, for example 1 versus 50 allowed items.
            setPrimary(
                TextResource.plural(PluralResources.maxItemsExceededPrimary, t.maxCount)
            )
            setSecondary(
                TextResource.string(StaticBlob.maxItemsExceededSecondary)
            )
        }

        is MaxAmountOfListsExceededException -> {
            setPrimary(
                TextResource.plural(PluralResources.maxListsExceededPrimary, t.maxCount)
            )
            setSecondary(
                TextResource.string(StaticBlob.maxListsExceededSecondary)
            )
        }

        is MaxAmountOfSubscribersExceededException,
        is InvalidCategoryException,
        is OperationForbiddenException -> {
            // These three unrelated failures share one generic message pair.
            setPrimary(
                TextResource.string(StaticBlob.errorPrimary)
            )
            setSecondary(
                TextResource.string(StaticBlob.errorSecondary)
            )
        }

        is ItemNotFoundException -> {
            setPrimary(
                TextResource.string(StaticBlob.itemNotFoundPrimary)
            )
            setSecondary(
                TextResource.string(StaticBlob.itemNotFoundSecondary)
            )
        }

        is ListNotFoundException -> {
            setPrimary(
                TextResource.string(StaticBlob.listNotFoundPrimary)
            )
            setSecondary(
                TextResource.string(StaticBlob.listNotFoundSecondary)
            )
        }

        is SharingLinkIsNotValidException -> {
            setPrimary(
                TextResource.string(StaticBlob.invalidSharingLinkPrimary)
            )
            setSecondary(
                TextResource.string(StaticBlob.invalidSharingLinkSecondary)
            )
        }

        // Other shopping list errors leave the dialog unchanged
        is ShoppingListException -> Unit

        else -> buildDefaultErrorDialog(t)
    }

}
