/*
 * Checks the mapping functions that turn server coupon, campaign and ticket models into domain
 * coupons and tickets. Each test builds a model, maps it with toCoupon or parseTicket, and asserts
 * on the result. The converter used for the mapping reads the "title" entry of each content map,
 * so campaignContent becomes a plain string. The assertions fix which prices stay null, which null
 * id lists become empty, and that stores and chains are left unresolved as empty lists.
 */
package app.campaigns2

import app.coupons.ContentConverter
import app.coupons.isActivated
import com.ixtafen.coupons.data.models.CampaignTypeModel
import com.ixtafen.coupons.domain.CampaignType
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant

/** The rules by which server coupons and tickets become the app's coupons, campaigns and tickets. */
class CampaignMappingTest {

    /**
     * The content is cast to a map and its "title" value to a String, so content that is not a map
     * or lacks a string title throws; every model here carries one.
     */
    private val titleConverter = object : ContentConverter<String> {
        override fun convert(campaignContent: Any?): String = (campaignContent as Map<*, *>)["title"] as String
    }

    /**
     * By default there is no activation time, and only the first price (9.5 RON) is set. Store ids
     * are null and there is one chain id, with validity running from epoch second 100 to 200.
     */
    private fun couponModel(
        activationTime: Instant? = null,
        prices: PricesModel = PricesModel("RON", 9.5f, null, null, null),
        storeIds: List<String>? = null,
        chainIds: List<String>? = listOf("chain-1"),
    ) = CouponModel(
        couponId = "c-1",
        campaignType = CampaignTypeModel.MEMBER_OFFER,
        validFrom = Instant.ofEpochSecond(100),
        validTo = Instant.ofEpochSecond(200),
        activationTime = activationTime,
        dateToPickUp = Instant.ofEpochSecond(300),
        prices = prices,
        campaignContent = mapOf("title" to "Coffee"),
        discount = DiscountModel("percent", 25f),
        storeIds = storeIds,
        chainIds = chainIds,
    )

    @Test
    fun couponKeepsAbsentPricesNullAndNullIdListsBecomeEmpty() {
        val coupon = couponModel().toCoupon(titleConverter)

        assertEquals(CampaignType.MEMBER_OFFER, coupon.campaignType)
        // The first PricesModel value becomes price; normalPrice and pricePerUnit stay null
        // because their model values were null.
        assertEquals(Amount("RON", 9.5f), coupon.price)
        assertNull(coupon.normalPrice)
        assertNull(coupon.pricePerUnit)
        assertEquals("Coffee", coupon.campaignContent)
        assertEquals(25f, coupon.discount!!.value)
        // A null storeIds in the model comes back as an empty list, while the given chain list
        // passes through as it was.
        assertEquals(emptyList<String>(), coupon.storeIds)
        assertEquals(listOf("chain-1"), coupon.chainIds)
        // Mapping keeps only the ids and does not look up any store or chain.
        assertTrue(coupon.stores.isEmpty() && coupon.chains.isEmpty())
    }

    @Test
    fun couponPricesShareTheCurrencyOfThePrices() {
        // With all four values set, each Amount takes the PricesModel's currency code. The values
        // 3, 4 and 5 land in normalPrice, pricePerUnit and normalPricePerUnit in that order.
        val coupon = couponModel(prices = PricesModel("EUR", 2f, 3f, 4f, 5f)).toCoupon(titleConverter)

        assertEquals(Amount("EUR", 3f), coupon.normalPrice)
        assertEquals(Amount("EUR", 4f), coupon.pricePerUnit)
        assertEquals(Amount("EUR", 5f), coupon.normalPricePerUnit)
    }

    @Test
    fun couponIsActivatedOnlyOnceAnActivationTimeIsRecorded() {
        // A null activation time gives false, and a recorded one (here epoch second 150) gives
        // true.
        assertFalse(couponModel().toCoupon(titleConverter).isActivated)
        assertTrue(couponModel(activationTime = Instant.ofEpochSecond(150)).toCoupon(titleConverter).isActivated)
    }

    @Test
    fun everyCampaignTypeMapsBothWays() {
        CampaignType.values().forEach { type ->
            assertEquals(type, type.toCampaignTypeModel().toDomainCampaignType())
        }
    }

    @Test
    fun ticketCampaignsAreParsedInOrderWithUnresolvedStoresAndChains() {
        // The two campaigns differ in which of storeIds and chainIds is null, so one ticket checks
        // the null-to-empty rule for both lists.
        val ticket = TicketModel(
            ticketId = "t-1",
            assignedAt = Instant.ofEpochSecond(10),
            dateToPickUp = Instant.ofEpochSecond(20),
            campaigns = listOf(
                CampaignModel("g-1", mapOf("title" to "Chocolate"), PricesModel("RON", 0f, 12f, null, null), null, null, listOf("chain-2")),
                CampaignModel("g-2", mapOf("title" to "Flowers"), PricesModel("RON", 0f, null, null, null), null, listOf("s-1"), null),
            )
        ).parseTicket(titleConverter)

        // The ticket's campaigns keep the order of the model's list.
        assertEquals(listOf("Chocolate", "Flowers"), ticket.campaigns.map { it.campaignContent })
        assertEquals(Amount("RON", 12f), ticket.campaigns[0].normalPrice)
        assertNull(ticket.campaigns[1].normalPrice)
        assertEquals(listOf("chain-2"), ticket.campaigns[0].chainIds)
        assertEquals(emptyList<String>(), ticket.campaigns[0].storeIds)
        assertEquals(listOf("s-1"), ticket.campaigns[1].storeIds)
        assertTrue(ticket.campaigns.all { it.stores.isEmpty() && it.chains.isEmpty() })
    }
}
