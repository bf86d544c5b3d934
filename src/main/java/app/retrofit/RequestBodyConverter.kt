package app.retrofit

import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import serialization.Saver

/**
 * A converter that provides capability to serialize request content over supplied [Serializer].
 */
class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: Saver<in T>,
    private val serializer: Serializer
) : Converter<T, RequestBody> {
    /**
     * The configured content type is passed on for every request body this converter produces.
     */
    override fun convert(value: T): RequestBody = serializer.serialize(contentType, saver, value)
}
