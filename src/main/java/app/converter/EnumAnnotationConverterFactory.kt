package app.converter

import java.lang.annotation.Annotation
import java.lang.reflect.Type
import q8.c_2
import retrofit2.Converter
import retrofit2.Retrofit

internal class EnumAnnotationConverterFactory : Converter.Factory() {

    /**
     * Uses the value of the c_2 annotation on the constant's field; if there is none, or
     * reflection fails, it falls back to toString().
     */
    private fun resolveEnumName(enum: Enum<*>): String {
        return runCatching {
            enum.javaClass.getField(enum.name).getAnnotation(c_2::class.java)?.value
        }.getOrNull() ?: enum.toString()
    }

    /**
     * Only enum types get a converter; returning null lets Retrofit try the next factory for other
     * types.
     */
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<Enum<*>, String>? =
            when {
                type is Class<*> && type.isEnum ->
                    Converter<Enum<*>, String> { enum -> resolveEnumName(enum) }
                else ->
                    null
            }
}
