/*
 * Sets or clears the user id, and observes one property by key as WebServiceConfig or all
 * attributes as a map.
 */
package app.core2

import app.network.WebServiceConfig
import io.reactivex.Observable

interface UserPropertiesStore {
    fun setUserId(id: String)
    fun clearUser()
    fun observeProperty(key: String): Observable<WebServiceConfig>
    fun observeAttributes(): Observable<Map<String, Any>>
}
