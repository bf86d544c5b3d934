/*
 * AppException subtype with no members of its own; callers can tell it apart from other failures
 * only by its type.
 */
package com.ixtafen.receipts.domain

import com.ixtafen.core.exception.AppException

class ReceiptDetailsLoadException : AppException()
