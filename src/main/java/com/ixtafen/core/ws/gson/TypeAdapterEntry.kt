package com.ixtafen.core.ws.gson

import java.lang.reflect.Type

/**
 * One Gson type adapter (a TypeAdapter, serializer or deserializer) and the type it is registered
 * for; the Gson that CoreModule builds registers every entry of the set.
 */
data class TypeAdapterEntry(val type: Type, val adapter: Any)

/**
 * One Gson deserializer and the type it is registered for; registered after the type adapters.
 */
data class DeserializerEntry(val type: Type, val deserializer: Any)
