/*
 * Names a feature: a KeyFeature by toString, anything else by its class's simple name.
 */
package features

import com.ixtafen.core.features.Feature
import com.ixtafen.core.features.KeyFeature

val Feature.featureName: String
    get() = when (this) {
        is KeyFeature -> toString()
        else -> javaClass.simpleName
    }
