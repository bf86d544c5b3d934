package app.di

import com.ixtafen.core.logging.CoreLoggingComponent
import app.menu.model.CoreTrackingComponent
import app.push.PushDependencies
import auth.AuthDependencies
import dagger.Subcomponent
import ro.quarevio.store.ProfiApp

/**
 * Child of the application graph, so it sees every application binding plus those from its own
 * module.
 */
@AuthScope
@Subcomponent(modules = [AuthModule::class])
interface AuthComponent : CoreLoggingComponent,
                          PushDependencies,
                          CoreTrackingComponent,
                          AuthDependencies {

  fun inject(app: ProfiApp)

  /** The signed-in session's shopping list router, which the dashboard hands the shopping list graph. */
  fun shoppingListRouter(): shoppinglist.ShoppingListRouter

  /** The signed-in session's POS check-in navigator, which the dashboard hands the check-in graph. */
  fun dalneVioNavigator(): app.injection.DalneVioNavigator

  /** The signed-in session's pay-in-store flow navigator, whose callbacks the flow's screens call. */
  fun paymentFlowNavigator(): app.di.service.PaymentFlowViewModel

  /** The signed-in session's payment settings router, which the dashboard hands the payment settings graph. */
  fun paymentSettingsRouter(): factories.presenters.PaymentSettingsRouter

  @Subcomponent.Builder
  interface AuthComponentBuilder {

    // Takes no modules or instances; everything beyond its own module comes from the parent graph.
    fun build(): AuthComponent
  }
}
