package dk.meldenia.coopplus.storefinder

import androidx.annotation.Keep

/**
 *
 *
 * Defines the mode in which the Store Finder is working
 *
 */
@Keep
enum class StoreFinderType {
  /**
   * Kept so the constant names survive shrinking.
   */
  SELECTION, DETAIL
}
