package converter

/**
 * Room column converter for an enum: stored as the constant's name, read back by name.
 */
open class EnumConverter<E : Enum<E>>(private val enumClass: Class<E>) {

    fun toPrimitive(value: E?): String? = value?.name

    fun toEnum(value: String?): E? = value?.let { name -> enumClass.enumConstants!!.first { it.name == name } }
}
