/*
 * Backs the edit screen for one shopping-list item: it copies the item's name, then subscribes to
 * category, unit and quantity lists and turns each into options with a selected position that
 * matches the item. The item must be assigned before activate, since every loader reads it. Each
 * subscription and error dialog is handed to disposeOnInactive. hasChanges compares the current
 * name and selections with the item. onSaveClick sends them to the update use case. A successful
 * save or delete routes to openCreateList.
 */
package app.form

import app.databinding.BR
import app.binding.navigateToEditItem
import com.ixtafen.shoppinglist.content.edit.EditShoppingListItem
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import app.di2.DialogManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.shoppinglist.model.ShoppingListCategory
import app.shoppinglist.model.ShoppingListQuantity
import app.shoppinglist.model.ShoppingListUnit
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import shoppinglist.ShoppingListRouter
import shoppinglist.showShoppingListError
import timber.log.Timber
import app.menu.model.TrackingManager
import app.providers.DeleteItemUseCase
import app.providers.FetchShoppingListUseCase
import app.providers.ObserveItemsUseCase
import app.providers.ObserveLabelsUseCase
import app.providers.ObserveMembersUseCase
import app.providers.UpdateItemUseCase

class ShoppingListEditItemViewModel(
  private val getLastActiveShoppingListUseCase: FetchShoppingListUseCase,
  private val getAllCategoriesUseCase: ObserveItemsUseCase,
  private val getAllUnitsUseCase: ObserveLabelsUseCase,
  private val getAllQuantitiesUseCase: ObserveMembersUseCase,
  private val editItemUseCase: UpdateItemUseCase,
  private val deleteItemUseCase: DeleteItemUseCase,
  private val dialogManager: DialogManager,
  private val shoppingListNavigator: ShoppingListRouter,
  private val tracker: TrackingManager
) : BaseViewModel<Any>() {
  /**
   * Must be set before activate; reading it earlier throws because it is lateinit.
   */
  lateinit var item: EditShoppingListItem
  
  var categoriesItems by bindField(listOf<CategoryItem>(), BR.categoriesItems)
    private set
  /**
   * Starts at -1, meaning nothing selected; BR.hasChanges is passed too, so the change state is
   * notified along with each selection, as for the other positions and the name.
   */
  var selectedCategoryPosition by bindFields(-1, BR.selectedCategoryPosition, BR.hasChanges)
  var unitItems by bindField(listOf<CheckableItem>(), BR.unitItems)
    private set
  var selectedUnitPosition by bindFields(-1, BR.selectedUnitPosition, BR.hasChanges)
  var quantityItems by bindField(listOf<QuantityOption>(), BR.quantityItems)
    private set
  var selectedQuantityPosition by bindFields(-1, BR.selectedQuantityPosition, BR.hasChanges)
  var productName by bindFields("", BR.productName, BR.hasChanges)
  
  /**
   * loadProductName runs first so productName holds the item's name; the list loaders may finish
   * in any order because each sets only its own list and position.
   */
  override fun activate() {
    super.activate()
    loadProductName()
    observeLastActiveList()
    loadCategories()
    loadUnits()
    loadQuantities()
  }
  
  private fun observeLastActiveList() {
    // Used only to report the list id to the tracker; errors are logged, not shown.
    val lastActiveListObserver =
        getLastActiveShoppingListUseCase.fetch().subscribe({ onActiveListLoaded(it) }) { logError(it) }
    lastActiveListObserver.disposeOnInactive()
  }
  
  private fun loadCategories() {
    val categoriesObserver = getAllCategoriesUseCase.observeItems().observeOn(AndroidSchedulers.mainThread())
      .subscribe({ onCategoriesLoaded(it) }) {
      onCategoriesLoadError(
          it)
    }
    categoriesObserver.disposeOnInactive()
  }
  
  private fun onActiveListLoaded(shoppingList: ShoppingList) {
    tracker.navigateToEditItem(shoppingList.id)
  }
  
  private fun logError(throwable: Throwable) {
    Timber.wtf(throwable)
  }
  
  private fun onCategoriesLoaded(items: List<ShoppingListCategory>) {
    // Categories are ordered by their order field; the position is then found by categoryKey,
    // giving -1 when the item's categoryId matches none.
    val newCategoryItems = items.sortedBy { it.order }
      .map { item -> CategoryItem(item) }
    categoriesItems = newCategoryItems
    selectedCategoryPosition = categoriesItems.indexOfFirst { it.categoryKey == item.categoryId }
  }
  
  private fun onCategoriesLoadError(throwable: Throwable) {
    dialogManager.showShoppingListError(throwable).disposeOnInactive()
  }
  
  /**
   * Items on offer get disabled options, since this value becomes every option's enabled flag.
   */
  fun isNotOnOffer(): Boolean = !item.hasOffer
  
  private fun loadQuantities() {
    val quantitiesObserver =
        getAllQuantitiesUseCase.observeMembers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onQuantitiesLoaded(it) }, { onQuantitiesLoadError(it) })
    quantitiesObserver.disposeOnInactive()
  }
  
  private fun onQuantitiesLoaded(items: List<ShoppingListQuantity>) {
    quantityItems = buildQuantityItems(items, isNotOnOffer())
    // Float? equality: an item with no quantity matches the placeholder in slot 0, whose quantity
    // is null.
    selectedQuantityPosition = quantityItems.indexOfFirst { it.quantity == item.quantity }
  }
  
  private fun onQuantitiesLoadError(throwable: Throwable) {
    val disposable = dialogManager.showShoppingListError(throwable)
    disposable.disposeOnInactive()
  }
  
  private fun loadUnits() {
    val unitsObserver = getAllUnitsUseCase.observeLabels()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ onUnitsLoaded(it) }) { onUnitsLoadError(it) }
    unitsObserver.disposeOnInactive()
  }
  
  private fun onUnitsLoaded(units: List<ShoppingListUnit>) {
    val newUnitItems = buildUnitItems(units, isNotOnOffer())
    unitItems = newUnitItems
    // key is a non-null String, so an item without a unit matches nothing and gets -1, which
    // computeHasChanges still treats as unchanged.
    selectedUnitPosition = unitItems.indexOfFirst { it.key == item.unitName }
  }
  
  private fun onUnitsLoadError(throwable: Throwable) {
    val disposable = dialogManager.showShoppingListError(throwable)
    disposable.disposeOnInactive()
  }
  
  private fun computeHasChanges(): Boolean {
    // Until at least one list has arrived the screen reports no changes.
    if (categoriesItems.isEmpty() && unitItems.isEmpty() && quantityItems.isEmpty()) {
      return false
    }
    // Clearing the name on its own is not reported as a change.
    if (item.name != productName && productName.isNotEmpty()) {
      return true
    }
    val selectedCategory = categoriesItems.getOrNull(selectedCategoryPosition)
    // Position -1 gives null here, which equals an item whose categoryId is null.
    if (selectedCategory?.categoryKey != item.categoryId) {
      return true
    }
    val selectedUnit = unitItems.getOrNull(selectedUnitPosition)
    // An empty unit key and the "-" placeholder in slot 0 are compared as null, the same as an item
    // without a unit.
    val selectedUnitNameOrNull = selectedUnit?.key?.takeIf { it.isNotEmpty() && selectedUnitPosition != 0 }
    if (selectedUnitNameOrNull != item.unitName) {
      return true
    }
    val selectedQuantity = quantityItems.getOrNull(selectedQuantityPosition)
    // Slot 0 holds a null quantity, so choosing it matches an item with no quantity.
    return selectedQuantity?.quantity != item.quantity
  }
  
  // True when the quantity is positive and none of the options carries it
  private fun containsQuantity(
    options: List<ShoppingListQuantity>,
    quantity: Float,
  ): Boolean {
    // Example: options 1 and 2 with quantity 1.5 give true; quantity 2, 0 or -1 give false. Float
    // comparison is exact.
    val isPositiveValue = quantity > 0.0F
    val containsQuantity = options.any { it.value == quantity }
    return isPositiveValue && !containsQuantity
  }
  
  // True when the item has a unit name that none of the options carries
  private fun containsUnit(options: List<ShoppingListUnit>): Boolean {
    // A null or empty unit name gives false.
    val isUnitMissingFromOptions = item.unitName
      ?.isNotEmpty() == true && options.none { it.name == item.unitName }
    return isUnitMissingFromOptions
  }
  
  private fun buildQuantityItems(
    options: List<ShoppingListQuantity>,
    enabled: Boolean,
  ): List<QuantityOption> {
    // Placeholder with id -1 and no value, so its label is "-".
    val defaultQuantityOption =
        QuantityOption(ShoppingListQuantity(-1, null), enabled)
    val quantityOptions = options.map { QuantityOption(it, enabled) }
    val newQuantityItems = mutableListOf<QuantityOption>(defaultQuantityOption)
        .plus(quantityOptions)
        .toMutableList()
    // The item's own quantity gets an extra option when no existing one matches it
    val quantity = item.quantity
    if (quantity != null && containsQuantity(options, quantity)) {
      // The id is the list size before adding: three loaded options make four entries, so the
      // custom option gets id 4.
      val customQuantityEntity =
          QuantityOption(
              ShoppingListQuantity(newQuantityItems.size.toLong(), quantity),
              enabled)
      newQuantityItems.add(customQuantityEntity)
    }
    return newQuantityItems
  }
  
  private fun buildUnitItems(
    options: List<ShoppingListUnit>,
    enabled: Boolean,
  ): List<CheckableItem> {
    // Kept at slot 0, which saving and change checks treat as no unit.
    val chooseUnitOption = ShoppingListUnit("-", 0)
    val unitOptions =
        options.sortedBy { it.order }.map { item -> CheckableItem(item, enabled) }
    val newUnitItems =
        mutableListOf(
            // Always add a default option for the user
            CheckableItem(chooseUnitOption, enabled)).plus(unitOptions).toMutableList()
    if (containsUnit(options)) {
      // Appended last with the current size as second argument, e.g. 5 for four loaded units plus
      // the placeholder.
      val customUnitOption =
          CheckableItem(
              ShoppingListUnit(item.unitName ?: "", newUnitItems.size), enabled)
      newUnitItems.add(customUnitOption)
    }
    return newUnitItems
  }
  
  fun hasChanges(): Boolean = computeHasChanges()
  
  fun closeScreen() {
    shoppingListNavigator.openCreateList()
  }
  
  fun onDeleteClick() {
    // openCreateList runs only after deleteItem returns; the second block shows any error as a
    // dialog.
    launchUntilOnInactive({
      deleteItemUseCase.deleteItem(item.id)
      shoppingListNavigator.openCreateList()
    }, {
      dialogManager.showShoppingListError(it).disposeOnInactive()
    })
  }
  
  fun onSaveClick() {
    // Indexes directly, so each of the three positions must point into its loaded list.
    val category = categoriesItems[selectedCategoryPosition].categoryKey
    // Same rule as computeHasChanges: slot 0 or an empty key is saved as no unit.
    val unit = unitItems[selectedUnitPosition].key.takeIf { it.isNotEmpty() && selectedUnitPosition != 0 }
    val quantity = quantityItems[selectedQuantityPosition].quantity
    val inputObserver =
        editItemUseCase.updateItem(item.id, productName, category, unit, quantity, item.amount)
            .subscribe({ onEditSucceeded() }) { onEditError(it) }
    inputObserver.disposeOnInactive()
  }
  
  private fun onEditSucceeded() {
    shoppingListNavigator.openCreateList()
  }
  
  private fun onEditError(throwable: Throwable) {
    dialogManager.showShoppingListError(throwable).disposeOnInactive()
  }
  
  private fun loadProductName() {
    productName = item.name
  }
}
