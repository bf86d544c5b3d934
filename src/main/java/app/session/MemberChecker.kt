/*
 * Answers whether the injected UserSession's role is MEMBER, read fresh on each call.
 */
package app.session

import javax.inject.Inject
import com.ixtafen.core.auth.user.Role

class MemberChecker @Inject constructor(
    private val userRepository: UserSession
) {
    fun isMember(): Boolean =
        userRepository.role == Role.MEMBER
}
