package app.items

/**
 * The drawable ids of the onboarding and empty-state screens, in the order AppModule lists them.
 */
data class OnboardingImages(val images: List<Int>)
