/*
 * Tests the card use cases against an in-memory TelleNiaRepository and a StoresRepository that
 * knows only chain "a" and store "1". The tests cover the comparator's order, activationType
 * derived from the limit, the overview's filter, sort and chain/store lookup, lookup by id, and
 * activation reaching the repository. Each use case reads cards through Repo's flows, which emit
 * their list once as a success.
 */
package weldetor.usecase

import app.data.Result
import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.domain.card.WeldeTor
import com.ixtafen.stores.domain.Chain
import com.ixtafen.stores.domain.Status
import com.ixtafen.stores.domain.Type
import com.ixtafen.tellenia.domain.ActivationType
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import weldetor.repository.TelleNiaRepository

class WeldeTorUseCasesTest {
    /**
     * Captured once, so every card's start (one day before) and end (endsInDays after) are
     * measured from the same instant.
     */
    private val now = Instant.now()

    /**
     * Fills WeldeTor positionally; the defaults give an inactive card with 0 of 10 collected,
     * ending in ten days, with no limit and no chains or stores.
     */
    private fun card(
        id: String, active: Boolean = false, collected: Int = 0, required: Int = 10,
        endsInDays: Long = 10, limit: Int? = null, chainIds: List<String> = emptyList(),
        storeIds: List<String> = emptyList(),
    ) = WeldeTor(
        id, "Card $id", "", "", null, "", active, collected, required, 0, limit, chainIds, emptyList(),
        storeIds, emptyList(), now.minus(1, ChronoUnit.DAYS), now.plus(endsInDays, ChronoUnit.DAYS),
    )

    private class Repo(private val cards: List<WeldeTor>) : TelleNiaRepository {
        // Records each activated id in call order.
        val activated = mutableListOf<String>()
        override fun observeTelleNia(forceRefresh: Boolean): Flow<Result<List<WeldeTor>>> =
            flowOf(Result.success(cards))
        override fun observeWeldeTorById(weldeTorId: String): Flow<Result<WeldeTor?>> =
            flowOf(Result.success(cards.find { it.id == weldeTorId }))
        override suspend fun activateWeldeTor(weldeTorId: String) { activated += weldeTorId }
        override fun isOnboardingDone() = false
        override fun setOnboardingDone(value: Boolean) = Unit
    }

    private val chainA = Chain("a", "Chain A", rank = 0)
    private val storeOne = Store("1", 1L, "Store 1", null, null, false, true, emptyList(), chainA, Status.ACTIVE, Type.PUBLIC)

    private val stores = object : StoresRepository {
        // Always answers with store "1", whatever coordinates, radius or chain ids are asked for.
        override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>) = Single.just(listOf(storeOne))
        override fun getChains() = Single.just(listOf(chainA))
        // Any id but "a" fails with NoSuchElementException; getStore below does the same for any
        // id but "1".
        override fun getChain(chainId: String): Single<Chain> =
            if (chainId == chainA.id) Single.just(chainA) else Single.error(NoSuchElementException(chainId))
        override fun getStore(storeId: String): Single<Store> =
            if (storeId == storeOne.id) Single.just(storeOne) else Single.error(NoSuchElementException(storeId))
    }

    @Test
    fun cardsSortActiveFirstThenByProgress() {
        val cards = listOf(
            card("new-empty"),
            card("active-half", active = true, collected = 5),
            card("new-third", collected = 1, required = 3),
            card("active-full", active = true, collected = 10),
            card("new-zero-required", collected = 0, required = 0),
        )
        // Active cards come first, with active-full (10 of 10) ahead of active-half (5 of 10).
        // Among inactive cards new-third (1 of 3) precedes new-empty (0 of 10), and
        // new-zero-required (0 of 0) comes last.
        assertEquals(
            listOf("active-full", "active-half", "new-third", "new-empty", "new-zero-required"),
            cards.sortedWith(comparator).map { it.id },
        )
    }

    @Test
    fun activationTypeFollowsTheLimit() {
        assertEquals(ActivationType.UNLIMITED, card("u", limit = null).activationType)
        assertEquals(ActivationType.SINGLE, card("s", limit = 1).activationType)
        assertEquals(ActivationType.MULTIPLE, card("m", limit = 3).activationType)
        // A limit of 0 counts as MULTIPLE like 3; only null gives UNLIMITED and exactly 1 gives
        // SINGLE.
        assertEquals(ActivationType.MULTIPLE, card("z", limit = 0).activationType)
    }

    @Test
    fun overviewFiltersSortsAndFillsInKnownChainsAndStores() = runBlocking {
        val repo = Repo(listOf(
            card("x", chainIds = listOf("a", "gone"), storeIds = listOf("1", "2")),
            card("y", active = true),
            card("z", active = true, collected = 4),
        ))
        // The predicate drops "y", and the active "z" sorts ahead of the inactive "x". Card "x"
        // asked for chains a and gone and stores 1 and 2, yet it keeps only chain a and store 1,
        // the ones the stores repository knows.
        val result = ObserveTelleNiaUseCase(repo, stores).observe(activeOnly = false) { it.id != "y" }.first()
        val cards = result.data!!
        assertEquals(listOf("z", "x"), cards.map { it.id })
        assertEquals(listOf(chainA), cards[1].chains)
        assertEquals(listOf(storeOne), cards[1].stores)
    }

    @Test
    fun cardByIdIsNullWhenUnknownAndActivationReachesTheRepository() = runBlocking {
        val repo = Repo(listOf(card("x", storeIds = listOf("1"))))
        assertEquals(listOf(storeOne), ObserveWeldeTorByIdUseCase(repo, stores).observe("x").first().data!!.stores)
        // An unknown id still yields a success, with null data.
        assertEquals(null, ObserveWeldeTorByIdUseCase(repo, stores).observe("nope").first().data)
        ActivateWeldeTorUseCase(repo).activate("x")
        assertEquals(listOf("x"), repo.activated)
    }
}
