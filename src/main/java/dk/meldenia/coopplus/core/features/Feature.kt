/*
 * Declares the three states a feature can be in: available, disabled or hidden.
 */
package dk.meldenia.coopplus.core.features

interface Feature {

    enum class Status {
        AVAILABLE,
        DISABLED,
        HIDDEN
    }
}
