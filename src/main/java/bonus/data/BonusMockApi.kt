/*
 * Serves the bonus web-service interface from JSON files bundled as app assets. Each fetch waits
 * on mockNetworkDelay, then parses a fixed asset file with Gson inside the resulting Single.
 * Statements choose between a first-page file and a next-page file based on the cursor.
 */
package bonus.data

import android.content.Context
import app.extensions.readAssetText
import app.extensions.mockNetworkDelay
import bonus.statement.BonusBalance
import bonus.statement.BonusStatements
import bonus.statement.BonusStatistics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtafen.bonus.data.web.BonusWebService
import io.reactivex.Single

class BonusMockApi(
    private val context: Context,
    private val gson: Gson,
) : BonusWebService.BonusApi {

    private fun mockBalance(tick: Long): BonusBalance {
        val json = context.readAssetText("mocking/bonus_balance.json")
        // The anonymous TypeToken subclass captures the full target type for Gson to deserialize
        // into.
        val type = object : TypeToken<BonusBalance>() {}.type
        return gson.fromJson(json, type)
    }

    private fun mockStatements(cursor: String?, tick: Long): BonusStatements {
        // A null cursor loads the first page. Any non-null cursor, whatever its value, reads the
        // same next-page file.
        val fname = if (cursor == null) "mocking/bonus_statements.json" else "mocking/bonus_statements_next.json"
        val json = context.readAssetText(fname)
        val type = object : TypeToken<BonusStatements>() {}.type
        return gson.fromJson(json, type)
    }

    private fun mockStatistics(tick: Long): BonusStatistics {
        val json = context.readAssetText("mocking/bonus_statistics.json")
        val type = object : TypeToken<BonusStatistics>() {}.type
        return gson.fromJson(json, type)
    }

    override fun fetchBonusBalance(): Single<BonusBalance> =
        mockNetworkDelay().map { mockBalance(it) }

    override fun fetchBonusStatements(limit: Int, cursor: String?): Single<BonusStatements> =
        mockNetworkDelay().map { mockStatements(cursor, it) }

    override fun fetchBonusStatistics():  Single<BonusStatistics> =
        mockNetworkDelay().map { mockStatistics(it) }

}
