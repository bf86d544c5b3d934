package app.di

import app.di.shoppinglist.ShoppingListModule
import dagger.Module

/**
 * The bindings that exist only while a user is signed in: shopping lists (and payment's
 * PaymentModule once part 09's payment session classes are in the build). Their set contributions
 * (log enhancers, tracking properties, cleanables) join the application's sets.
 */
@Module(includes = [ShoppingListModule::class])
abstract class AuthModule
