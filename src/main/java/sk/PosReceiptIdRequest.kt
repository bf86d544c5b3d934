package sk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name keeps the com.ixtafen.payment.data path even though the class sits in package sk.
 */
@Serializable
@SerialName("com.ixtafen.payment.data.PosReceiptIdRequest")
data class PosReceiptIdRequest(val receiptType: String)
