package app.session

import app.di.AppScope
import javax.inject.Inject
import com.ixtafen.core.auth.user.Role

/**
 * The signed-in member's id and role: one for the application, set by the authentication manager and
 * read by the web services and pages that send the member's id.
 */
@AppScope
class UserSession @Inject constructor() {

    companion object SessionFactory

    /**
     * "0" stands for no user, both before set() and after clear().
     */
    var userId: String = "0"
        private set

    var role: Role = Role.ANONYMOUS
        private set

    fun set(value: String?, role: Role) {
        this.role = role
        // A null id falls back to "0", so getValidUserId() then returns null.
        this.userId = value ?: "0"
    }

    fun clear() {
        userId = "0"
        role = Role.ANONYMOUS
    }

    /**
     * Returns null for the "0" placeholder, so callers never see it as a real id.
     */
    fun getValidUserId(): String? = userId.takeUnless { it == "0" }
}
