package app.session

import javax.inject.Inject
import com.ixtafen.core.auth.user.Role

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
