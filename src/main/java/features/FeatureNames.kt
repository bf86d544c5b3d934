package features

import com.ixtafen.core.features.Feature
import com.ixtafen.core.features.KeyFeature

/**
 * Only KeyFeature relies on toString; other features use their class name.
 */
fun Feature.name(): String {
    return when (this) {
        is KeyFeature -> toString()
        else -> javaClass.simpleName
    }
}
