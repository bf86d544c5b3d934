package com.ixtafen.core.ws.gson

import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Delegates to a Gson type adapter for the enum and falls back to [default]
 * when the delegate reads no value.
 */
class EnumTypeAdapter<T : Enum<T>>(private val default: T) : TypeAdapter<T>() {

    private val delegate: TypeAdapter<T> =
            TypeAdapters.ENUM_FACTORY.create(null, TypeToken.get(default.javaClass)) as TypeAdapter<T>

    /**
     * A JSON null is consumed and read as null, not as the default.
     */
    override fun read(reader: JsonReader): T? = when {
        reader.peek() == JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        else -> delegate.read(reader) ?: default
    }

    /**
     * Writing has no fallback.
     */
    override fun write(writer: JsonWriter, value: T?) = delegate.write(writer, value)
}
