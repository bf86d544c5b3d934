/*
 * Maps the bonus category strings in statement JSON to enum constants, each with a resource id for
 * its label. Gson decodes by the @SerializedName text, and an unknown label yields null.
 */
package com.ixtafen.bonus.data.coop

import com.google.gson.annotations.SerializedName
import statement.BonusStatementRes

enum class BonusType(val resId: Int) {

    @SerializedName("CoopBank")
    COOP_BANK(BonusStatementRes.COOP_BANK),

    @SerializedName("Diverse")
    DIVERSE(BonusStatementRes.DIVERSE),

    @SerializedName("Employee")
    EMPLOYEE(BonusStatementRes.EMPLOYEE),

    @SerializedName("Fixed")
    FIXED(BonusStatementRes.FIXED),

    @SerializedName("Local")
    LOCAL(BonusStatementRes.LOCAL),

    @SerializedName("Partner")
    PARTNER(BonusStatementRes.PARTNER),

    @SerializedName("Product")
    PRODUCT(BonusStatementRes.PRODUCT),

    @SerializedName("TopUp")
    TOPUP(BonusStatementRes.TOPUP),

    @SerializedName("FoodAccount")
    FOOD_ACCOUNT(BonusStatementRes.FOOD_ACCOUNT),

    @SerializedName("PrimeBrand")
    PRIME_BRAND(BonusStatementRes.PRIME_BRAND),

    /**
     * All three voucher constants point at the same BonusStatementRes.VOUCHER label, so they
     * display identically while staying distinct values for any logic that compares them.
     */
    @SerializedName("VoucherMember")
    VOUCHER_MEMBER(BonusStatementRes.VOUCHER),

    @SerializedName("VoucherStore")
    VOUCHER_STORE(BonusStatementRes.VOUCHER),

    @SerializedName("VoucherChain")
    VOUCHER_CHAIN(BonusStatementRes.VOUCHER),

    @SerializedName("ProductCategory")
    PRODUCT_CATEGORY(BonusStatementRes.PRODUCT_CATEGORY)
}
