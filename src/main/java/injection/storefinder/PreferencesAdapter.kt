package injection.storefinder

import app.preferences.PreferencesStore
import app.store.contract.Cleanable

class PreferencesAdapter {
  /**
   * Returns the same instance, typed as Cleanable.
   */
  fun asCleanable(preferences: PreferencesStore): Cleanable { return preferences }
}
