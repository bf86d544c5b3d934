/*
 * Attaches the network manager's details under the "network" property and returns the same
 * RemoteLog for chaining.
 */
package dk.meldenia.coopplus.core.logging

import dk.meldenia.coopplus.core.services.NetworkManager

fun RemoteLog.networkInfo(networkManager: NetworkManager): RemoteLog {
  extraProperty("network", networkManager.getNetworkDetails())
  return this
}
