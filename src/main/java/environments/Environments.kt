package environments

/**
 * The servers that the developer settings offer to choose from.
 */
private val environments = listOf(
    "https://api.store.example/",
)

fun getItems(): List<String> = environments
