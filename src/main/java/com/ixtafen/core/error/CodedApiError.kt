/*
 * Models an error body decoded with kotlinx.serialization, where the numeric error code may arrive
 * under any of three JSON keys: code, statusCode or errorCode. Callers read the single
 * resolvedCode and the message, and can pass the request URL to logMissingFields to report through
 * AppLogger which of those keys were absent. Equality, hashing and toString cover all five decoded
 * fields.
 */
package com.ixtafen.core.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import logging.AppLogger

/**
 * The constructor is private, so instances are obtained through the serializer generated for this
 * class.
 */
@Serializable
internal class CodedApiError private constructor(
    @SerialName("code") private val _code: Int? = null,
    @SerialName("statusCode") private val _statusCode: Int? = null,
    @SerialName("errorCode") private val _errorCode: Int? = null,
    @SerialName("message") private val message: String?,
    @SerialName("details") private val details: String? = null,
) {

    /**
     * Marker exceptions handed to AppLogger.log, one for each absent key; each object is a single
     * instance that every log call reuses.
     */
    object CodedApiErrorUnusedCodeException : Exception()
    object CodedApiErrorUnusedStatusCodeException : Exception()
    object CodedApiErrorUnusedErrorCodeException : Exception()

    /**
     * Logs once for each null key, so a body carrying only statusCode produces two entries, for
     * code and errorCode, and a body with none of them produces three.
     */
    fun logMissingFields(url: String) {
        if (_code == null) {
            AppLogger.log(CodedApiErrorUnusedCodeException, "CodedApiError code is null for %s", url)
        }
        if (_statusCode == null) {
            AppLogger.log(CodedApiErrorUnusedStatusCodeException, "CodedApiError statusCode is null for %s", url)
        }
        if (_errorCode == null) {
            AppLogger.log(CodedApiErrorUnusedErrorCodeException, "CodedApiError errorCode is null for %s", url)
        }
    }

    // First non-null of code, statusCode and errorCode; 0 when all are missing.
    @Transient
    val resolvedCode: Int = _code ?: _statusCode ?: _errorCode ?: 0

    fun getMessage(): String? = message

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodedApiError) return false

        if (_code != other._code) return false
        if (_statusCode != other._statusCode) return false
        if (_errorCode != other._errorCode) return false
        if (message != other.message) return false
        if (details != other.details) return false

        return true
    }

    /**
     * Folds the five fields with the usual 31 multiplier, counting null as 0, so two errors that
     * are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = _code?.hashCode() ?: 0
        result = 31 * result + (_statusCode?.hashCode() ?: 0)
        result = 31 * result + (_errorCode?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CodedApiError(_code=$_code, _statusCode=$_statusCode, _errorCode=$_errorCode, message=$message, details=$details)"
    }
}
