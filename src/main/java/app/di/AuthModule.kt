package app.di

import app.di.shoppinglist.ShoppingListModule
import app.injection.providers.PaymentModule
import dagger.Module

/**
 * The bindings that exist only while a user is signed in: payment and shopping lists. Their set
 * contributions (log enhancers, tracking properties, cleanables) join the application's sets.
 */
@Module(includes = [PaymentModule::class, ShoppingListModule::class])
abstract class AuthModule
