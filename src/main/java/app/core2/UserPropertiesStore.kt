package app.core2

import app.properties.PropertyValue
import io.reactivex.Observable

interface UserPropertiesStore {
    /**
     * Ties the properties that follow to the given user id.
     */
    fun setUserId(id: String)
    fun clearUser()
    fun observeProperty(key: String): Observable<PropertyValue>
    fun observeAttributes(): Observable<Map<String, Any>>
}
