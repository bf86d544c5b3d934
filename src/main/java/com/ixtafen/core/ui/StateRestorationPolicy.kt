/*
 * Lists three state restoration modes; the enum itself defines no behaviour.
 */
package com.ixtafen.core.ui

enum class StateRestorationPolicy {
    ALLOW,

    IGNORE_MOVING_STATE,

    NONE
}
