package actions

/**
 * The offers overview's actions that its layout calls (the activated-offers sheet's handle).
 */
interface MainActions {
    fun clearOffers()
}
