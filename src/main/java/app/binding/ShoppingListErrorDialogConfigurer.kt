/*
 * Sets the primary and secondary dialog text on a StateSetTriple according to the kind of
 * throwable. Each recognised shopping list exception gets its own pair of text resources. The two
 * max-amount cases use plurals counted by the exception's maxCount, and three exceptions share one
 * generic pair.
 */
package app.binding

import app.di2.StateSetTriple
import app.errorhandling.showError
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

internal fun StateSetTriple.buildErrorDialog(t: Throwable) {
    // Branch order matters: the specific subclasses must come before the catch-all
    // ShoppingListException branch, or that branch would swallow them. A throwable that is not a
    // ShoppingListException goes to showError and sets no text.
    when (t) {
        is MaxAmountOfItemsExceededException -> {
            // maxCount selects the plural form, so a limit of 1 and a limit of 50 can produce
            // different wording.
            primary =
                TextResource.plural(PluralResources.maxItemsExceededPrimary, t.maxCount)
            secondary =
                TextResource.string(StaticBlob.maxItemsExceededSecondary)
        }

        is MaxAmountOfListsExceededException -> {
            primary =
                TextResource.plural(PluralResources.maxListsExceededPrimary, t.maxCount)
            secondary =
                TextResource.string(StaticBlob.maxListsExceededSecondary)
        }

        is MaxAmountOfSubscribersExceededException,
        is InvalidCategoryException,
        is OperationForbiddenException -> {
            primary =
                TextResource.string(StaticBlob.errorPrimary)
            secondary =
                TextResource.string(StaticBlob.errorSecondary)
        }

        is ItemNotFoundException -> {
            primary =
                TextResource.string(StaticBlob.itemNotFoundPrimary)
            secondary =
                TextResource.string(StaticBlob.itemNotFoundSecondary)
        }

        is ListNotFoundException -> {
            primary =
                TextResource.string(StaticBlob.listNotFoundPrimary)
            secondary =
                TextResource.string(StaticBlob.listNotFoundSecondary)
        }

        is SharingLinkIsNotValidException -> {
            primary =
                TextResource.string(StaticBlob.invalidSharingLinkPrimary)
            secondary =
                TextResource.string(StaticBlob.invalidSharingLinkSecondary)
        }

        // Other shopping list errors leave the dialog unchanged
        is ShoppingListException -> Unit

        else -> showError(t)
    }

}
