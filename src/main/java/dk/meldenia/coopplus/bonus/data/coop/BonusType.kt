package dk.meldenia.coopplus.bonus.data.coop

import a8.c_2
import pb.BonusCodes

/**
 * Bonus types are read from the c_2 strings; several types may share one resId.
 */
enum class BonusType(val resId: Int) {
    @c_2("CoopBank") COOP_BANK(BonusCodes.typeCoopBank),
    @c_2("Diverse") DIVERSE(BonusCodes.typeDiverse),
    @c_2("Employee") EMPLOYEE(BonusCodes.typeEmployee),
    @c_2("Fixed") FIXED(BonusCodes.typeFixed),
    @c_2("Local") LOCAL(BonusCodes.typeLocal),
    @c_2("Partner") PARTNER(BonusCodes.typePartner),
    @c_2("Product") PRODUCT(BonusCodes.typeProduct),
    @c_2("TopUp") TOPUP(BonusCodes.typeTopUp),
    @c_2("FoodAccount") FOOD_ACCOUNT(BonusCodes.typeFoodAccount),
    @c_2("PrimeBrand") PRIME_BRAND(BonusCodes.typePrimeBrand),
    /**
     * The three voucher types keep distinct wire values but all show the same typeVoucher text.
     */
    @c_2("VoucherMember") VOUCHER_MEMBER(BonusCodes.typeVoucher),
    @c_2("VoucherStore") VOUCHER_STORE(BonusCodes.typeVoucher),
    @c_2("VoucherChain") VOUCHER_CHAIN(BonusCodes.typeVoucher),
    @c_2("ProductCategory") PRODUCT_CATEGORY(BonusCodes.typeProductCategory)
}
