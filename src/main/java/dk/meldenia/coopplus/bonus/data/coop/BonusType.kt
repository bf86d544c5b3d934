/*
 * Maps the bonus type strings sent by the bonus service onto enum constants for Gson, and gives
 * each constant a display resource from BonusCodes.
 */
package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName
import pb.BonusCodes

/**
 * Bonus types are read from the SerializedName strings; several types may share one resId.
 */
enum class BonusType(val resId: Int) {
    @SerializedName("CoopBank") COOP_BANK(BonusCodes.typeCoopBank),
    @SerializedName("Diverse") DIVERSE(BonusCodes.typeDiverse),
    @SerializedName("Employee") EMPLOYEE(BonusCodes.typeEmployee),
    @SerializedName("Fixed") FIXED(BonusCodes.typeFixed),
    @SerializedName("Local") LOCAL(BonusCodes.typeLocal),
    @SerializedName("Partner") PARTNER(BonusCodes.typePartner),
    @SerializedName("Product") PRODUCT(BonusCodes.typeProduct),
    @SerializedName("TopUp") TOPUP(BonusCodes.typeTopUp),
    @SerializedName("FoodAccount") FOOD_ACCOUNT(BonusCodes.typeFoodAccount),
    @SerializedName("PrimeBrand") PRIME_BRAND(BonusCodes.typePrimeBrand),
    /**
     * VOUCHER_MEMBER, VOUCHER_STORE and VOUCHER_CHAIN stay separate constants after parsing, so
     * code can still tell them apart, but all three show the same BonusCodes.typeVoucher text.
     */
    @SerializedName("VoucherMember") VOUCHER_MEMBER(BonusCodes.typeVoucher),
    @SerializedName("VoucherStore") VOUCHER_STORE(BonusCodes.typeVoucher),
    @SerializedName("VoucherChain") VOUCHER_CHAIN(BonusCodes.typeVoucher),
    @SerializedName("ProductCategory") PRODUCT_CATEGORY(BonusCodes.typeProductCategory)
}
