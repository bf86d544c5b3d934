package app.di

import app.di.shoppinglist.ShoppingListModule
import app.injection.providers.PaymentModule
import dagger.Module

/**
 * The bindings that exist only while a user is signed in: shopping lists and payment. Their set contributions
 * (log enhancers, tracking properties, cleanables) join the application's sets.
 */
@Module(includes = [ShoppingListModule::class, PaymentModule::class, AuthAndroidInjectorsModule::class])
abstract class AuthModule
