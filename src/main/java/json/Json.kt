package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.reflect.KClass

/**
 * The app's JSON reader and writer: Gson with the app's own type adapters.
 */
class Json internal constructor(val gson: Gson)

/**
 * Collects type adapters (serializers, deserializers or TypeAdapters) and builds a [Json].
 */
class JsonBuilder {

    private val builder = GsonBuilder()

    fun register(type: KClass<*>, adapter: Any): JsonBuilder {
        builder.registerTypeAdapter(type.java, adapter)
        return this
    }

    fun build(): Json = Json(builder.create())
}
