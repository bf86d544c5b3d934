/*
 * Switches the static component holders between application scope and a signed-in auth scope.
 * createAuthScope builds one AuthComponent and points the logging, push, tracking and auth holders
 * at it. reset drops that component and points the holders back at the app component.
 */
package app.di

import com.ixtafen.core.logging.CoreLoggingComponent
import app.menu.model.CoreTrackingComponent
import app.push.PushDependencies
import auth.AuthDependencies
import core.serialization.CoreComponent
import logging.AppLogger
import network2.ComponentsManager

class DaggerComponentsManager : ComponentsManager {

  private var authComponent: AuthComponent? = null

  init {
    // This runs during construction and reads ComponentHolder, so the app component must already
    // be stored there.
    initComponents()
  }

  // Points every component holder back at the application scope; auth-only holders are cleared.
  private fun initComponents() {
    CoreComponent.init(ComponentHolder.getComponent())
    CoreLoggingComponent.init(ComponentHolder.getComponent())
    PushDependencies.init()
    CoreTrackingComponent.setCoreTrackingComponent(ComponentHolder.getComponent())
    AuthDependencies.init()
  }

  private fun initAuthScope(authComponent: AuthComponent) {
    CoreLoggingComponent.init(authComponent)
    PushDependencies.init(authComponent)
    CoreTrackingComponent.setCoreTrackingComponent(authComponent)
    AuthDependencies.init(authComponent)
  }

  override fun reset() {
    authComponent = null
    initComponents()
  }

  override fun createAuthScope() {
    // A second call while a session exists only logs a warning and keeps the existing component.
    if (this.authComponent != null) {
      AppLogger.warn("%s already initialized.", AuthComponent::class.java.simpleName)
      return
    }

    this.authComponent = ComponentHolder.getComponent().authComponentBuilder().build()
    initAuthScope(getAuthComponent())
    AppLogger.info("Authenticated Scope created.")
  }

  fun getAuthComponent() : AuthComponent {
    // Throws until createAuthScope has run, and again after reset.
    return authComponent ?: throw IllegalStateException("AuthComponent not initialized.")
  }
}
