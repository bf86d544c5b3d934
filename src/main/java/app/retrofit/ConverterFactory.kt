package app.retrofit

import okhttp3.MediaType
import retrofit2.Converter
import serialization.ConverterSerializer

/**
 * Provides shortcut to convert [ConverterSerializer] object into a retrofit [Converter.Factory] object.
 */
fun ConverterSerializer.asConverterFactory(contentType: MediaType): Converter.Factory {
    // Wraps this serializer in an adapter so both request and response converters share it.
    return SerializerConverterFactory(contentType, Serializer.Adapter(this))
}
