/*
 * Maps codes from enrollment error bodies to displayable errors with title and body string
 * resources, using the same constructor shape as CppApiError. The companion factory resolves a
 * CodedApiError by its resolvedCode, returning the matching constant or UNDEFINED.
 */
package com.ixtafen.core.error

import app.arch.rx.CodedError
import app.arch.rx.DisplayableError
import app.arch.rx.ResourceError

import resources.Strings

internal enum class EnrollmentError(
    override val code: Int,
    override val titleResId: Int,
    override val bodyResId: Int,
) : ResourceError, CodedError {

    /**
     * Codes overlap those in CppApiError: 100 is CARD_TOO_MANY there and UNDERAGED here, and 500
     * is INTERNAL_ERROR there and RKI here, so a code's meaning depends on which enum's factory
     * resolves it.
     */
    UNDERAGED(100, Strings.enrollment_error_underaged_title, Strings.enrollment_error_underaged_body),
    BLACKLISTED(200, Strings.enrollment_error_blacklisted_title, Strings.enrollment_error_blacklisted_body),
    FOREIGNER(300, Strings.enrollment_error_foreigner_title, Strings.enrollment_error_foreigner_body),
    DECEASED(301, Strings.enrollment_error_deceased_title, Strings.enrollment_error_deceased_body),
    LEGAL_INCAPACITY(302, Strings.enrollment_error_legal_incapacity_title, Strings.enrollment_error_legal_incapacity_body),
    PROTECTED_ADDRESS(303, Strings.enrollment_error_protected_address_title, Strings.enrollment_error_protected_address_body),
    NOT_VERIFIED(304, Strings.enrollment_error_not_verified_title, Strings.enrollment_error_not_verified_body),
    TEMP_RESIDENCE(305, Strings.enrollment_error_temp_residence_title, Strings.enrollment_error_temp_residence_body),
    CREDIT_WARNING(306, Strings.enrollment_error_credit_warning_title, Strings.enrollment_error_credit_warning_body),
    MISSING_PERSON(307, Strings.enrollment_error_missing_person_title, Strings.enrollment_error_missing_person_body),
    HIGH_RISK(400, Strings.enrollment_error_high_risk_title, Strings.enrollment_error_high_risk_body),
    RKI(500, Strings.enrollment_error_rki_title, Strings.enrollment_error_rki_body),
    UNDEFINED(-1, Strings.enrollment_error_undefined_title, Strings.enrollment_error_undefined_body);

    companion object {
        private val FACTORY = object : DisplayableError.ErrorFactory<CodedApiError> {
            // The return type narrows DisplayableError to EnrollmentError. Codes are distinct here
            // too, so the first match is the only one, and a body with no code keys resolves to 0
            // and falls to UNDEFINED.
            override fun create(error: CodedApiError): EnrollmentError {
                return values().firstOrNull { it.code == error.resolvedCode }
                    ?: EnrollmentError.UNDEFINED
            }
        }
    }
}
