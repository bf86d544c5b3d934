/*
 * Three shared strings, each resolved from string resources on first access and then cached, so
 * CoreComponent must be ready before the first read.
 */
package app.arch.rx

import core.serialization.CoreComponent
import core.serialization.StringIds

val primaryValue: String by lazy { CoreComponent.get().getStringResources().getString(StringIds.primaryText) }
val secondaryValue: String by lazy { CoreComponent.get().getStringResources().getString(StringIds.defaultButtonText) }
val tertiaryValue: String by lazy { CoreComponent.get().getStringResources().getString(StringIds.tertiaryText) }
