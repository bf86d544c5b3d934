/*
 * Checks the voucher use cases against small fakes: Features makes only VouchersFeature available,
 * and only when asked to, Repository counts getVouchers calls, and FakeStores resolves chain and
 * store ids. useCases builds GetVouchersUseCase from these three, and the single-voucher use cases
 * in the tests wrap it, so each test runs the whole path from repository list to mapped Voucher.
 * The observe test uses ObserveVouchersUseCase over the same fakes. The last test maps an API
 * voucher to the domain model without any fake. Every dispatcher is Unconfined, so runBlocking
 * sees all lookup work finish inline.
 */
package app.voucher.usecase

import app.data.Result
import app.dispatch.DispatcherProvider
import app.vouchers.model.Voucher
import app.vouchers.model.chainsOrStoreChains
import app.vouchers.repository.VoucherRepository
import com.ixtafen.core.features.Feature
import com.ixtafen.vouchers.domain.BonusType
import com.ixtafen.vouchers.domain.VoucherStatus
import com.ixtafen.vouchers.domain.VouchersFeature
import coupon.FakeStores
import dto.toVoucher
import feature.access.FeatureAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant

/** The voucher rules: the feature gate, which voucher counts as activated, chain and store lookups, DTO mapping. */
class VoucherUseCasesTest {

    private val dispatchers = object : DispatcherProvider {
        override fun mainDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
    }

    private class Features(private val available: Boolean) : FeatureAccess {
        /**
         * AVAILABLE only when available is true and the feature asked for is VouchersFeature;
         * every other combination is DISABLED.
         */
        override fun getStatus(feature: Feature) =
            if (available && feature == VouchersFeature) Feature.Status.AVAILABLE else Feature.Status.DISABLED
        override fun isReady(): Flow<Boolean> = flowOf(true)
    }

    private class Repository(private val vouchers: List<Voucher>) : VoucherRepository {
        /**
         * Counts getVouchers calls so a test can prove the repository was never reached.
         */
        var asked = 0
        /**
         * flowOf emits the list once and completes, so collecting an observed voucher ends on its
         * own.
         */
        override fun observeVouchers(): Flow<Result<List<Voucher>>> = flowOf(Result.success(vouchers))
        override suspend fun getVouchers(forceRefresh: Boolean): List<Voucher> { asked++; return vouchers }
        override suspend fun activateVoucher(voucherId: Long) = Unit
        override suspend fun deactivateVoucher(voucherId: Long) = Unit
        override suspend fun openVoucher(voucherId: Long) = Unit
    }

    /**
     * Titles each voucher with its id; chainIds and storeIds stay null unless given, which the
     * lookup test relies on.
     */
    private fun voucher(id: Long, status: VoucherStatus, chainIds: List<String>? = null, storeIds: List<String>? = null) = Voucher(
        id = id, title = "V$id", receivedFor = null, termsAndConditions = null, bonusType = BonusType.FIXED,
        bonusValue = null, maxBonusAmount = null, minPurchaseAmount = null, startDate = Instant.EPOCH,
        endDate = Instant.EPOCH, status = status, voucherImageUrl = null, chainIds = chainIds, storeIds = storeIds
    )

    /**
     * stores defaults to a FakeStores with no chains, so lookups in tests that don't pass one
     * resolve nothing.
     */
    private fun useCases(available: Boolean, repository: Repository, stores: FakeStores = FakeStores(emptyList())) =
        GetVouchersUseCase(Features(available), MapVoucherChainsAndStoresUseCase(dispatchers, stores), repository)

    @Test
    fun withoutTheFeatureNoVoucherIsLoaded() = runBlocking {
        val repository = Repository(listOf(voucher(1, VoucherStatus.ACTIVATED)))
        val getVouchers = useCases(available = false, repository)

        // With the feature disabled, both the list and the activated voucher come back empty.
        assertTrue(getVouchers.getVouchers(forceRefresh = true).isEmpty())
        assertNull(GetActivatedVoucherUseCase(getVouchers).getActivatedVoucher())
        // asked stays 0, so the feature gate is checked before the repository is asked.
        assertEquals(0, repository.asked)
    }

    @Test
    fun theFirstActivatedVoucherIsTheActivatedOne() = runBlocking {
        val repository = Repository(
            listOf(voucher(1, VoucherStatus.ASSIGNED), voucher(2, VoucherStatus.ACTIVATED), voucher(3, VoucherStatus.ACTIVATED))
        )
        val getVouchers = useCases(available = true, repository)

        // Voucher 1 is ASSIGNED and vouchers 2 and 3 are ACTIVATED; the first ACTIVATED one in
        // list order, id 2, is returned.
        assertEquals(2L, GetActivatedVoucherUseCase(getVouchers).getActivatedVoucher()!!.id)
        assertEquals(3L, GetVoucherUseCase(getVouchers).getVoucher(3)!!.id)
        // No voucher has id 4, so the lookup gives null rather than throwing.
        assertNull(GetVoucherUseCase(getVouchers).getVoucher(4))
    }

    @Test
    fun chainsAndStoresAreLookedUpAndFailedLookupsDropped() = runBlocking {
        val chain = FakeStores.chain("chain-1")
        val store = FakeStores.store("s-1", FakeStores.chain("chain-2"))
        val repository = Repository(
            listOf(voucher(1, VoucherStatus.ASSIGNED, chainIds = listOf("chain-1", "gone")), voucher(2, VoucherStatus.ASSIGNED, storeIds = listOf("s-1")))
        )

        // chain-1 resolves and "gone" does not, so first keeps one chain; voucher 2 has only the
        // store id s-1, whose store belongs to chain-2.
        val (first, second) = useCases(available = true, repository, FakeStores(listOf(chain), listOf(store))).getVouchers()

        assertEquals(listOf(chain), first.chains)
        // A voucher without store ids keeps stores null rather than an empty list, and likewise
        // for chains on the second voucher.
        assertNull(first.stores)
        assertNull(second.chains)
        assertEquals(listOf(store), second.stores)
        // Without chains of its own a voucher shows the chains of its stores.
        assertEquals(listOf(FakeStores.chain("chain-2")), second.chainsOrStoreChains())
        // A voucher with chains of its own returns those, not its stores' chains.
        assertEquals(listOf(chain), first.chainsOrStoreChains())
    }

    @Test
    fun observedVoucherIsFoundByIdWithItsChains() = runBlocking {
        val chain = FakeStores.chain("chain-1")
        val repository = Repository(listOf(voucher(1, VoucherStatus.OPENED), voucher(2, VoucherStatus.ACTIVATED, chainIds = listOf("chain-1"))))
        val observe = ObserveVoucherUseCase(
            ObserveVouchersUseCase(Features(true), MapVoucherChainsAndStoresUseCase(dispatchers, FakeStores(listOf(chain))), repository)
        )

        var seen: Voucher? = null
        // observeVoucher(2) picks voucher 2 out of the observed list; the flow completes, so
        // collect returns and seen holds the last value.
        observe.observeVoucher(2).collect { seen = it.data }

        // The observed voucher also passes through the chain lookup, so chain-1 is resolved here
        // as in the get path.
        assertEquals(listOf(chain), seen!!.chains)
        assertTrue(seen!!.isActivated)
    }

    @Test
    fun apiVoucherMapsStatusTypeAndAmounts() {
        // A PERCENT voucher worth 10 RON, ASSIGNED, with one chain id and no campaign type passed.
        val api = vouchers.Voucher(
            id = 7, bonusType = com.ixtafen.vouchers.data.VoucherTypeModel.PERCENT,
            bonusValue = com.ixtafen.core.model.data.AmountModel("RON", 10f),
            startDate = Instant.EPOCH, endDate = Instant.ofEpochSecond(5),
            status = com.ixtafen.vouchers.data.VoucherStatusModel.ASSIGNED, chainIds = listOf("chain-1")
        )

        val voucher = api.toVoucher()

        assertEquals(BonusType.PERCENT, voucher.bonusType)
        assertEquals(money.Amount("RON", 10f), voucher.bonusValue)
        // ASSIGNED in the API status model maps to isAssigned on the domain voucher.
        assertTrue(voucher.isAssigned)
        // BASIC is what the mapping yields for this API voucher, which is built without a campaign
        // type.
        assertEquals(com.ixtafen.vouchers.domain.CampaignType.BASIC, voucher.campaignType)
        assertEquals(listOf("chain-1"), voucher.chainIds)
        // The mapping copies chain ids only; chains stay null until the lookup use case fills
        // them.
        assertNull(voucher.chains)
    }
}
