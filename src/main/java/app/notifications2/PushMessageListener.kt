package app.notifications2

/**
 * Callback for incoming push messages and token refresh requests.
 */
interface PushMessageListener {
    /**
     * Is called when a push message was received.
     *
     * @param data The data of the received message.
     */
    fun onMessageReceived(data: Map<String, String>)

    /**
     * Is called when a push token needs to be refreshed.
     */
    fun onRefreshToken()
}
