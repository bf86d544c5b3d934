/*
 * Reads the current connection state from the system ConnectivityManager. It reduces the active
 * network to a NetworkInfo value, or builds a diagnostic map of every known network. Nothing is
 * cached: each call asks the system again.
 */
package dk.meldenia.coopplus.core.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkManager(private val context: Context) {
    /**
     * The system service is fetched only on first use, not when the manager is constructed.
     */
    private val connectivityManagerLazy = lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val connectivityManager by connectivityManagerLazy

    private fun getActiveNetwork(): Network? = connectivityManager.activeNetwork

    fun getNetworkInfo(): NetworkInfo {
        // No active network gives NONE, disconnected and zero bandwidth.
        val network = getActiveNetwork() ?: return NetworkInfo(
            NetworkType.NONE,
            false,
            0,
            0
        )
        // Capabilities can be null for a network that just went away, so the same empty result is
        // returned.
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return NetworkInfo(
            NetworkType.NONE,
            false,
            0,
            0
        )

        return NetworkInfo(
            type = when {
                // Wi-Fi is checked first, so a network with both transports reports WIFI, and
                // other transports such as Ethernet report NONE.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                else -> NetworkType.NONE
            },
            isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            linkDownstreamBandwidth = capabilities.linkDownstreamBandwidthKbps,
            linkUpstreamBandwidth = capabilities.linkUpstreamBandwidthKbps
        )
    }

    fun getNetworkDetails(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            val info = getNetworkInfo()

            this["connected"] = info.isConnected
            this["type"] = info.type

            // Each known network is keyed by its string form, with "?" when its capabilities can't
            // be read.
            this["available"] = connectivityManager.allNetworks.associate { network ->
                network.toString() to (connectivityManager.getNetworkCapabilities(network)?.toString()
                    ?: "?")
            }
        }

    data class NetworkInfo(
        val type: NetworkType,
        val isConnected: Boolean,
        val linkDownstreamBandwidth: Int = 0,
        val linkUpstreamBandwidth: Int = 0
    )

    enum class NetworkType {
        WIFI, MOBILE, NONE
    }

    /**
     * Every read makes a fresh system query through getNetworkInfo.
     */
    val isConnected: Boolean
        get() = getNetworkInfo().isConnected
}
