package core.mvvm

/**
 * Exposes a payload object.
 */
interface PayloadProvider {

  /**
   * Returns the payload.
   */
  fun getPayload(): Any?
}
