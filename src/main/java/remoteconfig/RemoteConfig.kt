package remoteconfig

/**
 * Where the remote configuration is read from: the file [fileName] on the server [serverUrl].
 */
data class RemoteConfig(val serverUrl: String, val fileName: String) {

    val url: String
        get() = serverUrl.trimEnd('/') + "/" + fileName
}
