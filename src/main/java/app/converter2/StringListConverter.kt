package app.converter2

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Lets Room store a list of strings as its JSON text (e.g. ["a","b"]).
 */
class StringListConverter {
    private val gson = Gson()

    @TypeConverter
    fun toJson(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun fromJson(value: String?): List<String>? =
        value?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
}
