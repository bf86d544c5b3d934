/*
 * Pairs a reflective Type with the Gson JsonDeserializer meant for it.
 */
package gson

import com.google.gson.JsonDeserializer
import java.lang.reflect.Type

data class GsonDeserializer(
    var type: Type,
    var deserializer: JsonDeserializer<*>
)
