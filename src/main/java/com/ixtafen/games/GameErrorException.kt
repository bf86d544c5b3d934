/*
 * Wraps a game error string in an unchecked exception whose message quotes it.
 */
package com.ixtafen.games

class GameErrorException(private val error: String) : RuntimeException("Game error: '$error'")
