package app.security

import app.biometric.BindingCallbacks

/**
 * No-op implementation of [BindingCallbacks].
 */
class NoOpKeyConfig : BindingCallbacks {

    /**
     * No-op: Does nothing.
     */
    override fun reset() {
    }

    /**
     * Returns an empty string (no token).
     */
    override fun getToken(): String {
        // The empty string stands for no token; callers get a value, never null.
        return ""
    }

    /**
     * Always returns false.
     */
    override fun isEnabled(): Boolean {
        // Being permanently disabled is what makes the other members of this class safe to leave
        // empty.
        return false
    }
}
