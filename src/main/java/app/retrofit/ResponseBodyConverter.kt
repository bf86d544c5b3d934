package app.retrofit

import okhttp3.ResponseBody
import retrofit2.Converter
import serialization.Loader

/**
 * A converter that provides capability to deserialize response content over supplied [Serializer].
 */
class ResponseBodyConverter<T>(private val loader: Loader<T>, private val serializer: Serializer) : Converter<ResponseBody, T> {
    /**
     * Deserialization is delegated entirely to the serializer, using the loader supplied for T.
     */
    override fun convert(value: ResponseBody): T = serializer.deserialize(loader, value)
}
