package com.ixtafen.core.features

interface Feature {

    /**
     * HIDDEN differs from DISABLED in that the feature is complete but held back by business
     * rules.
     */
    enum class Status {
        /**
         * The feature is available and can be activated upon user request.
         */
        AVAILABLE,
        /**
         * The feature is available, but currently turned off.
         */
        DISABLED,
        /**
         * The feature is fully built, but currently turned off at the business layer.
         */
        HIDDEN
    }
}
