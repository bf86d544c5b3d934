package app.converter

import java.lang.reflect.Type
import com.google.gson.annotations.SerializedName
import retrofit2.Converter
import retrofit2.Retrofit

internal class EnumAnnotationConverterFactory : Converter.Factory() {

    /**
     * Uses the value of the SerializedName annotation on the constant's field; if there is none, or
     * reflection fails, it falls back to toString().
     */
    private fun resolveEnumName(enum: Enum<*>): String {
        return runCatching {
            enum.javaClass.getField(enum.name).getAnnotation(SerializedName::class.java)?.value
        }.getOrNull() ?: enum.toString()
    }

    /**
     * Only enum types get a converter; returning null lets Retrofit try the next factory for other
     * types.
     */
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? =
            when {
                type is Class<*> && type.isEnum ->
                    Converter<Enum<*>, String> { enum -> resolveEnumName(enum) }
                else ->
                    null
            }
}
