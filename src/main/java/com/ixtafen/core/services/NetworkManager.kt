/*
 * Reports the device's current connectivity through the platform ConnectivityManager, which is
 * fetched lazily from the injected Context. getNetworkInfo reads the active network and its
 * capabilities, classifies the transport and decides whether it counts as connected; isConnected
 * and getNetworkDetails both build on that result. When either lookup returns null, the result is
 * a NONE, disconnected NetworkInfo whose description names the lookup that failed.
 */
package com.ixtafen.core.services

import javax.inject.Inject
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

public class NetworkManager @Inject constructor(private val context: Context) {

    /**
     * Resolved on first use, so constructing the manager does not touch the system service.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Re-read on each access, so every call sees the current active network rather than a cached
     * one.
     */
    private val activeNetwork: Network?
        get() = connectivityManager.activeNetwork

    public fun isConnected(): Boolean {
        return getNetworkInfo().isConnected
    }

    public fun getNetworkInfo(): NetworkInfo {
        val activeNetwork: Network = activeNetwork
            ?: return unavailableInfo("activeNetwork is null")
        val networkCapabilities: NetworkCapabilities = connectivityManager
            .getNetworkCapabilities(activeNetwork)
            ?: return unavailableInfo("networkCapabilities is null")
        // Checks run in order, so a network reporting both Wi-Fi and cellular transports is
        // classed as WIFI; one with none of the three is NONE.
        val type = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            else -> NetworkType.NONE
        }
        // A VPN counts as connected only once the system has validated it; every other type,
        // including NONE, needs just the internet capability.
        val connected = when (type) {
            NetworkType.VPN -> networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            else -> networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // Bandwidth values are the platform's link estimates in kilobits per second.
        return NetworkInfo(
            type = type,
            isConnected = connected,
            description = "networkCapabilities not null",
            linkDownstreamBandwidth = networkCapabilities.linkDownstreamBandwidthKbps,
            linkUpstreamBandwidth = networkCapabilities.linkUpstreamBandwidthKbps
        )
    }

    /**
     * Builds a diagnostic map in insertion order: connected, type and description from
     * getNetworkInfo, then "available", which maps each network's string form to its capabilities
     * string. A network whose capabilities lookup returns null is recorded as the text "null".
     */
    public fun getNetworkDetails(): Map<String, Any?> {
        val details = linkedMapOf<String, Any?>()
        val networkInfo = getNetworkInfo()
        details["connected"] = networkInfo.isConnected
        details["type"] = networkInfo.type
        details["description"] = networkInfo.description
        val available: LinkedHashMap<String, String> = linkedMapOf()
        connectivityManager.allNetworks.forEach { network ->
            available[network.toString()] = connectivityManager.getNetworkCapabilities(network).toString()
        }
        details["available"] = available
        return details
    }

    /**
     * Fallback for a missing network or capabilities; both bandwidth fields keep their default of
     * 0.
     */
    private fun unavailableInfo(description: String): NetworkInfo = NetworkInfo(
        type = NetworkType.NONE,
        isConnected = false,
        description = description
    )

    public enum class NetworkType {
        WIFI,
        MOBILE,
        VPN,
        NONE
    }

    public data class NetworkInfo(
        public val type: NetworkType,
        public val isConnected: Boolean,
        public val description: String = "",
        public val linkDownstreamBandwidth: Int = 0,
        public val linkUpstreamBandwidth: Int = 0
    )

}
