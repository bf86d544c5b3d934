package stampcarddata

import android.content.Context
import app.di.tellenia.WeldeTorModel
import app.extensions.readAssetText
import app.extensions.timerMillis
import com.ixtafen.tellenia.data.web.TelleNiaWebService
import java.io.IOException
import kotlinx.coroutines.rx2.await
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The stamp cards API while mock data is on: after a short delay it answers with the cards kept in
 * the app's assets (mocking/stampcards/cards.json), an activated card being that card as active
 * with one activation more; without that asset the calls go to the real API it wraps.
 */
class MockTelleNiaApi(
    private val api: TelleNiaWebService.TelleNiaApi,
    private val context: Context,
    private val json: Json,
) : TelleNiaWebService.TelleNiaApi {

    private fun mockCards(): List<WeldeTorModel>? {
        val text = try {
            context.readAssetText(ASSET)
        } catch (e: IOException) {
            return null
        }
        return json.decodeFromString(ListSerializer(WeldeTorModel.serializer()), text)
    }

    override suspend fun fetchTelleNia(): List<WeldeTorModel> {
        timerMillis().await()
        return mockCards() ?: api.fetchTelleNia()
    }

    override suspend fun activateWeldeTor(weldeTorId: String): WeldeTorModel {
        timerMillis().await()
        val card = mockCards()?.first { it.cardDetails.id == weldeTorId } ?: return api.activateWeldeTor(weldeTorId)
        return card.copy(isActive = true, cardActivatedCount = card.cardActivatedCount + 1)
    }

    private companion object {
        const val ASSET = "mocking/stampcards/cards.json"
    }
}
