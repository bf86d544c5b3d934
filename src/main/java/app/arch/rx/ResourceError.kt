/*
 * Builds the title, body and button text from string resource ids, resolving them through
 * CoreComponent again on every access.
 */
package app.arch.rx

import androidx.annotation.StringRes
import core.serialization.CoreComponent
import core.serialization.StringIds

interface ResourceError : DisplayableError {
    @get:StringRes
    val titleResId: Int

    @get:StringRes
    val bodyResId: Int

    /**
     * Defaults to the shared button text; title and body args likewise default to null, meaning no
     * formatting.
     */
    @get:StringRes
    val buttonResId: Int
        get() = StringIds.defaultButtonText

    val titleArgs: Array<out Any>?
        get() = null

    val bodyArgs: Array<out Any>?
        get() = null

    /**
     * Non-null args go through the formatting getString overload, while null args use the plain
     * one.
     */
    override val title: String
        get() = titleArgs?.let {
            CoreComponent.get().getStringResources().getString(titleResId, *it)
        } ?: CoreComponent.get().getStringResources().getString(titleResId)

    override val body: String
        get() = bodyArgs?.let {
            CoreComponent.get().getStringResources().getString(bodyResId, *it)
        } ?: CoreComponent.get().getStringResources().getString(bodyResId)

    override val buttonText: String
        get() = CoreComponent.get().getStringResources().getString(buttonResId)
}
