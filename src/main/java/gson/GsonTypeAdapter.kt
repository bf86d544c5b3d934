/*
 * Pairs a reflective Type with the Gson TypeAdapter meant for it.
 */
package gson

import com.google.gson.TypeAdapter
import java.lang.reflect.Type

data class GsonTypeAdapter(
    val type: Type,
    val typeAdapter: TypeAdapter<*>
)
