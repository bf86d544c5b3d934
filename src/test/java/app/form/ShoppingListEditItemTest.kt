/*
 * Builds ShoppingListEditItemViewModel from fake data sources and real use cases, plus a router
 * whose directions are collected into a list. Its TrackingManager uses an authentication proxy
 * that never emits. The view model gets item 5 and is activated at construction, and the screen is
 * idled so categories, units and quantities are loaded before each test. Tests then change the
 * name or selected positions and check hasChanges, or call onSaveClick and read the saved item
 * from FakeItems and the emitted direction.
 */
package app.form

import android.app.Application
import androidx.navigation.NavDirections
import app.binding.ViewIds
import app.gifts.DialogScreen
import app.menu.model.TrackingFilter
import app.menu.model.TrackingManager
import app.navigation4.NavigationTarget
import app.navigation3.Navigator
import app.providers.DeleteItemUseCase
import app.providers.FakeDataSource
import app.providers.FakeItems
import app.providers.FetchShoppingListUseCase
import app.providers.ObserveItemsUseCase
import app.providers.ObserveLabelsUseCase
import app.providers.ObserveMembersUseCase
import app.providers.UpdateItemUseCase
import app.providers.item
import app.providers.list
import app.shoppinglist.model.ShoppingListCategory
import app.shoppinglist.model.ShoppingListQuantity
import app.shoppinglist.model.ShoppingListUnit
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.shoppinglist.content.edit.EditShoppingListItem
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shoppinglist.ShoppingListRouter
import shoppinglist.data.ShoppingListDataSource
import shoppinglist.installTestRegion

/**
 * The edit item dialog's view model: the form starts on the item's own category, unit and
 * quantity (a unit or quantity the options lack gets an option of its own), only real edits count
 * as changes, and saving sends the chosen values and closes the dialog.
 */
// ProfiApp is not in the build yet, so the tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListEditItemTest {

    private val region = installTestRegion()
    private val app = RuntimeEnvironment.getApplication()
    private val screen = DialogScreen()
    private val items = FakeItems(listOf(item(5)))
    private val directions = mutableListOf<NavDirections>()

    private val viewModel = run {
        // Delegation keeps FakeDataSource, holding list 7, for every other call. getPromotions
        // supplies the categories, getCategories the units and getStores the quantities that the
        // form lists.
        val source = object : ShoppingListDataSource by FakeDataSource(listOf(list(7))) {
            // The lists arrive in the opposite order from how the form shows them: Bread before
            // Fruit, pcs before kg.
            override fun getPromotions() = Single.just(listOf(
                ShoppingListCategory(2, "Fruit", "#00AA00", 1), ShoppingListCategory(1, "Bread", "#AA0000", 0)))
            override fun getCategories() = Single.just(listOf(ShoppingListUnit("kg", 1), ShoppingListUnit("pcs", 0)))
            override fun getStores() = Single.just(listOf(ShoppingListQuantity(1, 1f), ShoppingListQuantity(2, 2f)))
        }
        val router = ShoppingListRouter(object : Navigator {
            override fun navigateTo(target: NavigationTarget) = true
        })
        // Every direction the router emits is recorded, so the save test can check that the dialog
        // was closed.
        router.getDirections().subscribe { directions += it }
        // The proxy makes every AuthenticationManager method return an Observable that never
        // emits.
        val auth = java.lang.reflect.Proxy.newProxyInstance(
            AuthenticationManager::class.java.classLoader, arrayOf(AuthenticationManager::class.java)
        ) { _, _, _ -> Observable.never<Boolean>() } as AuthenticationManager
        ShoppingListEditItemViewModel(
            FetchShoppingListUseCase(source), ObserveItemsUseCase(source), ObserveLabelsUseCase(source),
            ObserveMembersUseCase(source), UpdateItemUseCase(items), DeleteItemUseCase(items), screen.dialogs,
            router, TrackingManager(object : TrackingFilter {}, emptySet(), auth, app),
        ).apply {
            // The item's category id 2 is Fruit, while its unit "box" and quantity 2.5 are not
            // among the source's options.
            item = EditShoppingListItem(5, "Apples", 2, "box", 2.5f, 3, hasOffer = false)
            // activate starts the loads, and screen.idle lets them finish before any test reads
            // the form.
            activate()
        }.also { screen.idle() }
    }

    @Test
    fun formStartsOnTheItemsOwnValuesAndOnlyRealEditsCount() {
        assertEquals(listOf("Bread", "Fruit"), viewModel.categoriesItems.map { it.name })
        // Category id 2, Fruit, sits at position 1.
        assertEquals(1, viewModel.selectedCategoryPosition)
        // A "-" entry comes first, then the source's units, then "box" added because the item uses
        // it, which puts it at position 3. Quantities follow the same pattern: null, 1, 2, then
        // 2.5.
        assertEquals(listOf("-", "pcs", "kg", "box"), viewModel.unitItems.map { it.key })
        assertEquals(3, viewModel.selectedUnitPosition)
        assertEquals(listOf(null, 1f, 2f, 2.5f), viewModel.quantityItems.map { it.quantity })
        assertEquals(3, viewModel.selectedQuantityPosition)
        assertFalse(viewModel.hasChanges())

        // An empty name does not count as a change.
        viewModel.productName = ""
        assertFalse(viewModel.hasChanges())
        viewModel.productName = "Apples"
        // With the name restored, picking the null quantity at position 0 counts.
        viewModel.selectedQuantityPosition = 0
        assertTrue(viewModel.hasChanges())
    }

    @Test
    fun savingSendsTheChosenValuesAndClosesTheDialog() {
        viewModel.productName = "Green apples"
        // Position 0 is Bread, with category id 1, and unit position 2 is kg; the quantity stays
        // at the item's 2.5.
        viewModel.selectedCategoryPosition = 0
        viewModel.selectedUnitPosition = 2

        viewModel.onSaveClick()

        val saved = items.items.value!!.single()
        assertEquals("Green apples", saved.name)
        assertEquals(1L, saved.categoryId)
        assertEquals("kg", saved.unitId)
        assertEquals(2.5f, saved.quantity)
        // Saving emits one direction, whose action id is shoppingListAction.
        assertEquals(listOf(ViewIds.shoppingListAction), directions.map { it.actionId })
    }

    @Test
    fun theDashUnitSavesAnItemWithoutUnit() {
        // Moving from "box" to "-" counts as a change, and saving it stores a null unit id.
        viewModel.selectedUnitPosition = 0
        assertTrue(viewModel.hasChanges())

        viewModel.onSaveClick()

        assertEquals(null, items.items.value!!.single().unitId)
    }
}
