/*
 * Maps enrollment rejection codes to enum constants with title and body string resources, resolved
 * through FACTORY, which returns the constant whose code matches or UNDEFINED otherwise.
 */
package dk.meldenia.coopplus.core.error

import androidx.annotation.StringRes

import errors.ApiError
import errors.ErrorCoded
import errors.ErrorData
import errors.ErrorPresentation

import res.Strings

/**
 * Represents error while enrolling user for Coop Plus.
 */
enum class EnrollmentError(
    override val code: Int,
    @StringRes override val titleResId: Int,
    @StringRes override val bodyResId: Int
) : ErrorPresentation, ErrorCoded {
    /**
     * Codes are grouped in hundreds, with 300 to 307 filled consecutively; codes between groups,
     * such as 150, fall back to UNDEFINED.
     */
    UNDERAGED(100, Strings.enrollment_underaged_title, Strings.enrollment_underaged_body),
    BLACKLISTED(200, Strings.enrollment_blacklisted_title, Strings.enrollment_blacklisted_body),
    FOREIGNER(300, Strings.enrollment_foreigner_title, Strings.enrollment_foreigner_body),
    DECEASED(301, Strings.enrollment_deceased_title, Strings.enrollment_deceased_body),
    LEGAL_INCAPACITY(302, Strings.enrollment_legal_incapacity_title, Strings.enrollment_legal_incapacity_body),
    PROTECTED_ADDRESS(303, Strings.enrollment_protected_address_title, Strings.enrollment_protected_address_body),
    NOT_VERIFIED(304, Strings.enrollment_not_verified_title, Strings.enrollment_not_verified_body),
    TEMP_RESIDENCE(305, Strings.enrollment_temp_residence_title, Strings.enrollment_temp_residence_body),
    CREDIT_WARNING(306, Strings.enrollment_credit_warning_title, Strings.enrollment_credit_warning_body),
    MISSING_PERSON(307, Strings.enrollment_missing_person_title, Strings.enrollment_missing_person_body),
    HIGH_RISK(400, Strings.enrollment_high_risk_title, Strings.enrollment_high_risk_body),
    RKI(500, Strings.enrollment_rki_title, Strings.enrollment_rki_body),

    // placeholder for undefined error
    UNDEFINED(-1, Strings.enrollment_undefined_title, Strings.enrollment_undefined_body);

    companion object {

        /**
         * Unlike CppApiError.FACTORY this field has no JvmField, so Java code reaches it through
         * the Companion accessor; its declared type hides the narrower EnrollmentError return of
         * create.
         */
        val FACTORY: ApiError.Factory<ErrorData> = object : ApiError.Factory<ErrorData>() {
            override fun create(error: ErrorData): EnrollmentError {
                // Example: code 303 yields PROTECTED_ADDRESS, while code 100 yields UNDERAGED here
                // but CARD_TOO_MANY from CppApiError.FACTORY.
                return values().firstOrNull { it.code == error.code } ?: UNDEFINED
            }
        }
    }
}
