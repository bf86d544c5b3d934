/*
 * Outcomes a game can report: loss, reward with optional ids, error, or unknown.
 */
package game

sealed class GameResult {
    object Loss : GameResult()
    class Reward(val rewardId: String?, val ticketId: String?) : GameResult()
    class Error(val exception: Throwable) : GameResult()
    object Unknown : GameResult()
}
