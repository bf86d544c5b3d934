package app.menu.model

/**
 * Provides the tracking property providers used by [TrackingManager].
 */
interface CoreTrackingComponent {

    /*
     * The property providers of this component.
     */
    val propertyProviders: Set<TrackingProperties>

    /**
     * A holder for the [CoreTrackingComponent] singleton.
     */
    companion object {

        // Stays null until set, so the getter throws before any component is registered.
        private var coreTrackingComponent: CoreTrackingComponent? = null

        // Throws NullPointerException if called before setCoreTrackingComponent.
        fun getCoreTrackingComponent() = coreTrackingComponent!!

        // Later calls replace the previous component.
        fun setCoreTrackingComponent(coreTrackingComponent: CoreTrackingComponent) {
            this.coreTrackingComponent = coreTrackingComponent
        }
    }
}
