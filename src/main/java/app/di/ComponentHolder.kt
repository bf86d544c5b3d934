/*
 * Keeps the one AppComponent for static access. setComponent throws if called twice, and
 * getComponent throws the lateinit error until it is set.
 */
package app.di

object ComponentHolder {

  private lateinit var sComponent: AppComponent

  @JvmStatic
  fun setComponent(component: AppComponent) {
    if (::sComponent.isInitialized) {
      throw IllegalStateException("Application Component already initialized")
    }
    this.sComponent = component
  }

  @JvmStatic
  fun getComponent(): AppComponent {
    return sComponent
  }

  @JvmStatic
  fun getAuthComponent(): AuthComponent {
    return getComponent().componentsManager().getAuthComponent()
  }
}
