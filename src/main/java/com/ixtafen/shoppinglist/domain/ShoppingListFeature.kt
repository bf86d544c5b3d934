/*
 * Singleton marker for the shopping list feature as a Feature.
 */
package com.ixtafen.shoppinglist.domain

import com.ixtafen.core.features.Feature

object ShoppingListFeature : Feature
