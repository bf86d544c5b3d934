/*
 * Hands out a fresh RemoteLog from the provider on each call, and log tags it with group, action
 * and code.
 */
package dk.meldenia.coopplus.core.logging

import provision.InstanceProvider

class RemoteLogger(private val remoteLogProvider: InstanceProvider<RemoteLog>) {

  internal fun create(): RemoteLog {
    return remoteLogProvider.get()
  }

  fun log(group: String, action: String, code: String): RemoteLog {
    return create().eventId(group, action, code)
  }
}
