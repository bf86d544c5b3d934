/*
 * Checks how GameResultParser turns a finished-game deep link into a GameResult. An isWin of true,
 * in any case, gives a Reward carrying the reward and ticket ids even when an error is present.
 * Otherwise a non-empty error gives an Error, and any other isWin with an empty error gives Loss.
 * Other URLs, or a link without an outcome, give Unknown.
 */
package game

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameResultParserTest {

    private val parser = GameResultParser()

    @Test
    fun winCarriesRewardAndTicketEvenWithAnError() {
        val result = parser.parse("exampleapp://game-finished?isWin=TRUE&rewardId=r7&ticketId=t9&error=x")
        assertTrue(result is GameResult.Reward)
        assertEquals("r7", (result as GameResult.Reward).rewardId)
        assertEquals("t9", result.ticketId)
    }

    @Test
    fun errorBeatsLossAndEmptyErrorIsNoError() {
        val error = parser.parse("exampleapp://game-finished?isWin=false&error=expired")
        assertEquals("Game error: 'expired'", (error as GameResult.Error).exception.message)
        // "1" is not read as a win, and an empty error value counts as no error.
        assertSame(GameResult.Loss, parser.parse("exampleapp://game-finished?isWin=1&error="))
    }

    @Test
    fun otherUrlsAndMissingOutcomeAreUnknown() {
        assertSame(GameResult.Unknown, parser.parse("https://games.example/play?isWin=true"))
        assertSame(GameResult.Unknown, parser.parse("exampleapp://game-finished?foo=bar"))
    }
}
