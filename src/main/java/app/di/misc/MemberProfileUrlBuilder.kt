/*
 * Builds the request for the member profile web page from the first value of the "memberProfile"
 * property. It appends hideHeader=true and, through appendOptionalQueryParameter, a login_hint
 * taken from the session's valid user id, then wraps the URL with an empty header map.
 */
package app.di.misc

import android.net.Uri
import app.core2.UserPropertiesStore
import app.data.WebRequestConfig
import app.extensions.appendOptionalQueryParameter
import app.session.UserSession
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MemberProfileUrlBuilder @Inject constructor(
    private val remoteConfigRepository: UserPropertiesStore,
    private val userRepository: UserSession) {

    fun buildMemberProfileUrl(): Single<WebRequestConfig> {
        return remoteConfigRepository
            .observeProperty("memberProfile")
            .firstOrError()
            .map { config ->
                val uri = Uri.parse(config.baseUrl).buildUpon()
                    .appendQueryParameter("hideHeader", true.toString())
                    .appendOptionalQueryParameter("login_hint", userRepository.getValidUserId())
                WebRequestConfig(emptyMap(), uri.build().toString())
            }
            .subscribeOn(Schedulers.io())
    }
}
