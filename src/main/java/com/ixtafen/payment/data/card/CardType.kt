/*
 * Maps each payment card kind to a string resource for its name and to small and large logo
 * drawables. It also fixes the names used when kotlinx.serialization writes the enum. Entries pass
 * one, two or three ids, and the secondary constructors fill in any missing logos.
 */
package com.ixtafen.payment.data.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import resources.CardLogos
import app.injection.providers.ErrorStrings

@Serializable
enum class CardType(@StringRes val nameResId: Int, @DrawableRes val logoResId: Int, @DrawableRes val bigLogoResId: Int) {
    /**
     * Built through the one-argument constructor, so both logo ids end up as 0.
     */
    UNBOUND(ErrorStrings.UNBOUND),
    UNDEFINED(ErrorStrings.UNDEFINED, CardLogos.UNKNOWN_CARD_LOGO, CardLogos.UNKNOWN_CARD_BIG_LOGO),
    @SerialName("Dankort")
    DANKORT(ErrorStrings.DANKORT, CardLogos.DANKORT),
    @SerialName("eDankort")
    EDANKORT(ErrorStrings.EDANKORT, CardLogos.DANKORT),
    JCB(ErrorStrings.JCB, CardLogos.JCB),
    @SerialName("Maestro")
    MAESTRO(ErrorStrings.MAESTRO, CardLogos.MAESTRO),
    @SerialName("MasterCard")
    MASTERCARD(ErrorStrings.MASTERCARD, CardLogos.MASTERCARD),
    @SerialName("MasterCardForeign")
    MASTERCARD_FOREIGN(ErrorStrings.MASTERCARD_FOREIGN, CardLogos.MASTERCARD),
    @SerialName("Visa")
    VISA(ErrorStrings.VISA, CardLogos.UNKNOWN_CARD_LOGO, CardLogos.UNKNOWN_CARD_BIG_LOGO),
    @SerialName("VisaDankort")
    VISA_DANKORT(ErrorStrings.VISA_DANKORT, CardLogos.DANKORT),
    @SerialName("VisaElectronForeign")
    VISA_ELECTRON_FOREIGN(ErrorStrings.VISA_ELECTRON_FOREIGN, CardLogos.VISA_ELECTRON),
    @SerialName("Unknown")
    UNKNOWN(ErrorStrings.UNKNOWN, CardLogos.UNKNOWN_CARD_LOGO, CardLogos.UNKNOWN_CARD_BIG_LOGO)
    ;

    constructor (@StringRes nameResId: Int): this(nameResId, logoResId = 0)
    /**
     * Reuses the small logo as the big logo, so DANKORT gets CardLogos.DANKORT for both.
     */
    constructor (@StringRes nameResId: Int, @DrawableRes logoResId: Int): this(nameResId, logoResId, logoResId)
}
