package com.ixtafen.core.logging.data

import androidx.room.TypeConverter
import com.ixtafen.core.logging.RemoteLog

/**
 * Lets Room store the log level in a column, under the constant's name.
 */
class RemoteLogLevelConverter {
    @TypeConverter
    fun toPrimitive(level: RemoteLog.Level?): String? = level?.name

    @TypeConverter
    fun toEnum(value: String?): RemoteLog.Level? = value?.let { RemoteLog.Level.valueOf(it) }
}
