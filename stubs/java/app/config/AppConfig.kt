package app.config

import android.content.Context
import org.json.JSONObject

/**
 * Stand-in for Huawei AppGallery Connect's services configuration (AGConnectServicesConfig), which
 * no registry serves: reads the build's `agconnect-services.json` asset, if any, and looks values
 * up by a slash-separated path such as "client/app_id". Without the asset every value is empty.
 */
class AppConfig private constructor(private val root: JSONObject) {

    fun getString(path: String): String {
        var node: JSONObject = root
        val keys = path.split('/')
        keys.dropLast(1).forEach { key -> node = node.optJSONObject(key) ?: return "" }
        return node.optString(keys.last(), "")
    }

    companion object {
        private const val ASSET = "agconnect-services.json"

        fun of(context: Context): AppConfig {
            val text = runCatching {
                context.assets.open(ASSET).bufferedReader().use { it.readText() }
            }.getOrNull()
            return AppConfig(if (text == null) JSONObject() else JSONObject(text))
        }
    }
}
