/*
 * Chainable RemoteLog helpers that return the same instance. extraPropertyNullable skips null
 * values, and networkInfo stores the network details under "network".
 */
package com.ixtafen.core.logging

import com.ixtafen.core.services.NetworkManager

fun RemoteLog.extraPropertyNullable(key: String, value: Any?) = apply {
    if (value != null) {
        this.extraProperty(key, value)
    }
}

fun RemoteLog.networkInfo(networkManager: NetworkManager) = apply {
    extraProperty("network", networkManager.getNetworkDetails())
}
