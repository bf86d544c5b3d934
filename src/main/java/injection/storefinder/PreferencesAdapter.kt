/*
 * Returns the same AwarenessPreferences instance, typed as a Cleanable.
 */
package injection.storefinder

import app.features.AwarenessPreferences
import app.store.contract.Cleanable

class PreferencesAdapter {
  fun asCleanable(preferences: AwarenessPreferences): Cleanable { return preferences }
}
