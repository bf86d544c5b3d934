package com.ixtafen.core.logging.data

import com.ixtafen.core.logging.RemoteLog
import converter.EnumConverter

/**
 * Lets Room store the enum level in a column.
 */
class RemoteLogLevelConverter : EnumConverter<RemoteLog.Level>(RemoteLog.Level::class.java)
