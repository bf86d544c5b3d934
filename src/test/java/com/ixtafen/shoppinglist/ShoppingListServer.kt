package com.ixtafen.shoppinglist

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * A shopping list backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "shoppingListV2" endpoint points back here, one list (1, "Weekend") with one category ("Dairy"),
 * its items and popular suggestions, and checking or unchecking an item. The app reaches it the way
 * it reaches its servers: the sandbox server choice (preferences.sandbox) names it before the app
 * starts.
 */
object ShoppingListServer : LocalServer() {
    /** State of each item of list 1 on the server, by id: "Normal" (open) or "Completed". */
    val states = linkedMapOf(10L to "Normal", 11L to "Normal")
    val names = mapOf(10L to "Milk", 11L to "Butter")

    private fun list() =
        """{"id":1,"name":"Weekend","description":null,"isDefault":true,"permission":"Owner",
           "shareType":"Private","itemsCount":${states.size},"subscribersCount":0,
           "createdDate":"2024-01-01T00:00:00Z","modifiedDate":"2024-01-01T00:00:00Z"}"""

    private fun item(id: Long) =
        """{"id":$id,"name":"${names.getValue(id)}","description":"","productId":null,"offer":null,
           "state":"${states.getValue(id)}","quantity":null,"amount":1,"unitId":null,"unitFullName":null,
           "modifiedDate":"2024-01-0${id - 9}T00:00:00Z","createdDate":"2024-01-0${id - 9}T00:00:00Z",
           "categoryId":1,"categoryName":"Dairy"}"""

    override fun answer(exchange: HttpExchange): String? {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        requests += "$method $path"
        val itemId = Regex(".*/v1/shopping-lists/1/items/(\\d+)/(un)?complete").matchEntire(path)
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"shoppingListV2":{"baseUrl":"$url"}}}}"""
            method == "GET" && path == "/v1/shopping-lists" -> "[${list()}]"
            method == "GET" && path == "/v1/categories" -> """[{"id":1,"name":"Dairy","color":"#FFE3F2FD","order":1}]"""
            method == "GET" && path == "/v1/shopping-lists/1/items" -> states.keys.joinToString(",", "[", "]") { item(it) }
            method == "GET" && path == "/v1/shopping-lists/1/popular-suggestions" ->
                """[{"name":"Eggs","categoryId":1,"suggestionProductId":null,"amount":0},
                     {"name":"Cheese","categoryId":1,"suggestionProductId":null,"amount":0}]"""
            method == "PUT" && itemId != null -> {
                val id = itemId.groupValues[1].toLong()
                states[id] = if (itemId.groupValues[2].isEmpty()) "Completed" else "Normal"
                item(id)
            }
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(ShoppingListServer)
}
