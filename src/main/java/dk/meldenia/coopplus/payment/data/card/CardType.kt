/*
 * CardType maps Gson card-type strings to a display-name string resource and two logo drawables.
 * Most entries give one logo, which is then used as the big logo too. Some entries give a separate
 * big logo.
 */
package dk.meldenia.coopplus.payment.data.card

import com.google.gson.annotations.SerializedName
import payment.R

/**
 * bigLogoResId defaults to logoResId, so DANKORT gets img_cardlogo_dankort in both places. An
 * entry with no logo gets 0 for both.
 */
enum class CardType(
    val nameResId: Int,
    val logoResId: Int = 0,
    val bigLogoResId: Int = logoResId
) {
    /**
     * UNBOUND is the only entry with no logo at all, so its two logo ids stay 0. It also has no
     * serialized name.
     */
    UNBOUND(R.string.card_type_unbound),
    UNDEFINED(R.string.card_type_undefined, R.drawable.img_cardlogo_visa_mastercard, R.drawable.img_cardlogo_visa_mastercard_big),
    @SerializedName("Dankort")
    DANKORT(R.string.card_type_dankort, R.drawable.img_cardlogo_dankort),
    @SerializedName("eDankort")
    EDANKORT(R.string.card_type_edankort, R.drawable.img_cardlogo_dankort),
    @SerializedName("JCB")
    JCB(R.string.card_type_jcb, R.drawable.img_cardlogo_jcb),
    @SerializedName("Maestro")
    MAESTRO(R.string.card_type_maestro, R.drawable.img_cardlogo_maestro),
    @SerializedName("MasterCard")
    MASTERCARD(R.string.card_type_mastercard, R.drawable.img_cardlogo_mc),
    @SerializedName("MasterCardForeign")
    MASTERCARD_FOREIGN(R.string.card_type_mastercard_foreign, R.drawable.img_cardlogo_mc),
    @SerializedName("Visa")
    VISA(R.string.card_type_visa, R.drawable.img_cardlogo_visa_mastercard, R.drawable.img_cardlogo_visa_mastercard_big),
    @SerializedName("VisaDankort")
    VISA_DANKORT(R.string.card_type_visaDankort, R.drawable.img_cardlogo_dankort),
    @SerializedName("VisaElectronForeign")
    VISA_ELECTRON_FOREIGN(R.string.card_type_visa_electron_foreign, R.drawable.img_cardlogo_visa_electron),
    @SerializedName("Unknown")
    UNKNOWN(R.string.card_type_unknown, R.drawable.img_cardlogo_visa_mastercard, R.drawable.img_cardlogo_visa_mastercard_big),;
}
