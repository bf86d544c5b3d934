/*
 * Reads a bundled asset file and parses it as a JSON map of config defaults, exposed as a Single.
 */
package app.remoteconfig

import javax.inject.Inject
import android.content.Context
import app.extensions.readAssetText
import io.reactivex.Single
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class DefaultConfigSource @Inject constructor(private val context: Context, private val json: Json) {
    private fun parseDefaults(fileName: String): Map<String, Any> {
        return json.decodeFromString(
                deserializer = json.serializersModule.serializer(),
                string = context.readAssetText(fileName))
    }

    fun load(fileName: String): Single<Map<String, Any>> {
        // fromCallable defers reading and parsing until subscription, so a missing asset or bad
        // JSON reaches the subscriber as an error.
        return Single.fromCallable { parseDefaults(fileName) }
    }
}
