/*
 * Serves the stores API from bundled asset JSON: each call waits on mockNetworkDelay, then reads
 * and parses one whole file with Gson, so every call returns the same lists.
 */
package app.injection.stores

import android.content.Context
import app.extensions.readAssetText
import app.extensions.mockNetworkDelay
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtafen.stores.data.web.StoresWebService
import io.reactivex.Single

class MockStoresApi(private val context: Context, private val gson: Gson) :
    StoresWebService.StoresApi {

    /**
     * Reads the whole stores file; fails with NoSuchElementException if no store has this id.
     */
    override fun fetchStore(id: String): Single<StoreModel> =
        fetchStores(null, null, null, null).map { stores -> stores.first { it.id == id } }

    override fun fetchChains(): Single<List<ChainModel>> {
        return mockNetworkDelay().map {
            val toJson = context.readAssetText("mocking/chains.json")
            // The anonymous TypeToken subclass keeps the List element type, which Gson needs to
            // build ChainModel items rather than untyped maps.
            val type = object : TypeToken<List<ChainModel>>() {}.type
            gson.fromJson(toJson, type)
        }
    }

    /**
     * Latitude, longitude, radius and chainIds are ignored and the full file is always returned,
     * which fetchStore relies on when it passes nulls.
     */
    override fun fetchStores(
        latitude: Double?,
        longitude: Double?,
        radius: Double?,
        chainIds: List<String>?
    ): Single<List<StoreModel>> {
        return mockNetworkDelay().map {
            val toJson = context.readAssetText("mocking/stores.json")
            val type =
                object : TypeToken<List<StoreModel>>() {}.type
            gson.fromJson(toJson, type)
        }
    }
}
