/*
 * Converts RemoteLog.Level values for Room storage through the generic EnumConverter.
 */
package dk.meldenia.coopplus.core.logging.data

import converter.EnumConverter
import dk.meldenia.coopplus.core.logging.RemoteLog

class RemoteLogLevelConverter : EnumConverter<RemoteLog.Level>(RemoteLog.Level::class.java)
