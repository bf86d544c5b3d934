/*
 * Declares Retrofit interfaces for the payment backend, grouped by endpoint family;
 * PaymentWebService holds no state and only groups them. MobileAppPaymentApi paths sit under
 * members/{memberId}, PosReceiptApi issues receipt ids, and PaymentApi puts the member id first in
 * the path. Calls typed PaymentResponse return the payment state, while Any-typed results leave
 * the body shape to the converter in use. Each method returns a cold Rx type, so nothing is sent
 * until it is subscribed.
 */
package dk.meldenia.coopplus.payment.data.core

import payment.BuyMembershipRequest
import payment.ConfirmPaymentRequest
import payment.CreatePaymentRequest
import payment.MobilePayStepCompletedRequest
import payment.PaymentResponse
import payment.ReceiptIdRequest
import payment.VirtualPosPaymentRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class PaymentWebService {

    /**
     * Every method here sends fixed security-level, signature and action-name headers; only the
     * action name differs from call to call.
     */
    interface MobileAppPaymentApi {
        @Headers(
                "X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: buyMembership")
        @POST("members/{memberId}/buyMembershipPayments")
        fun buyMembership(
                @Path("memberId") memberId: String,
                @Body paymentform: BuyMembershipRequest
        ): Single<Any>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: beginOnlinePayment")
        @POST("members/{memberId}/online-payments/{paymentId}/begin")
        fun beginPayment(
                @Path("memberId") memberId: String,
                @Path("paymentId") paymentId: String
        ): Single<Any>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: fetchPaymentMethods")
        /**
         * Retrofit leaves a null query value out of the URL, so either id, both or neither may be
         * sent.
         */
        @GET("members/{memberId}/paymentmethods")
        fun fetchPaymentMethods(
                @Path("memberId") memberId: String,
                @Query("paymentId") paymentId: String?,
                @Query("receiptId") receiptId: String?,
        ): Single<List<Any>>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: fetchFreemiumPaymentMethods")
        /**
         * This takes only the member id and, unlike fetchPaymentMethods, returns a single untyped
         * object rather than a list.
         */
        @GET("members/{memberId}/paymentmethods/freemiumconversion")
        fun fetchFreemiumPaymentMethods(
                @Path("memberId") memberId: String
        ): Single<Any>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: confirmPayment")
        /**
         * A null customParams leaves the X-CustomParams header off the request.
         * createVirtualPosPayment below takes a non-null value, so it always sends one.
         */
        @POST("members/{memberId}/payments/{paymentId}/confirm")
        fun confirmPayment(
                @Path("memberId") memberId: String,
                @Path("paymentId") paymentId: String,
                @Body paymentOptions: ConfirmPaymentRequest,
                @Header("X-CustomParams") customParams: String?
        ): Single<PaymentResponse>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: createVirtualPosPayment")
        /**
         * This is keyed by a receipt id rather than a payment id, and it returns the resulting
         * payment state.
         */
        @POST("members/{memberId}/payments/receiptid/{receiptId}")
        fun createVirtualPosPayment(
                @Path("memberId") memberId: String,
                @Path("receiptId") receiptId: String,
                @Body paymentOptions: VirtualPosPaymentRequest,
                @Header("X-CustomParams") customParams: String
        ): Single<PaymentResponse>
    }

    /**
     * Unlike the other interfaces, this one needs no member id and sends no signature header; the
     * response body is read as a plain String.
     */
    interface PosReceiptApi {
        @Headers(
                "X-SecurityLevel: LOW",
                "X-ActionName: createReceiptId")
        @POST("posreceipts/receiptid")
        fun createReceiptId(@Body receiptIdRequest: ReceiptIdRequest): Single<String>
    }

    interface PaymentApi {

        @Headers(
                "X-SecurityLevel: LOW",
                "X-ActionName: createPayment")
        @POST("{memberId}/payments")
        fun createPayment(
                @Path("memberId") memberId: String,
                @Body request: CreatePaymentRequest
        ): Single<Any>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-ActionName: getPaymentStatus")
        /**
         * Looks up status by payment id; getVirtualPosPaymentStatus below is the same lookup keyed
         * by receipt id.
         */
        @GET("{memberId}/payments/{paymentId}")
        fun getPaymentStatus(
            @Path("memberId") memberId: String,
            @Path("paymentId") paymentId: String,
            @Header("X-CustomParams") customParams: String
        ): Single<PaymentResponse>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-ActionName: getVirtualPosPaymentStatus")
        @GET("{memberId}/payments/receiptid/{receiptId}")
        fun getVirtualPosPaymentStatus(
                @Path("memberId") memberId: String,
                @Path("receiptId") receiptId: String,
                @Header("X-CustomParams") customParams: String
        ): Single<PaymentResponse>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-ActionName: mpCompleted")
        /**
         * Tells the backend that the MobilePay step finished for a payment. The variant below does
         * the same keyed by receipt id, using a receipt path segment in place of payments.
         */
        @POST("{memberId}/payments/{paymentId}/mpcompleted")
        fun confirmMobilePayStepCompleted(
                @Path("memberId") memberId: String,
                @Path("paymentId") paymentId: String,
                @Body mobilePayStepCompletedRequest: MobilePayStepCompletedRequest,
                @Header("X-CustomParams") customParams: String?
        ): Single<PaymentResponse>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-ActionName: virtualPosMpCompleted")
        @POST("{memberId}/receipt/{receiptId}/mpcompleted")
        fun confirmVirtualPosMobilePayStepCompleted(
                @Path("memberId") memberId: String,
                @Path("receiptId") receiptId: String,
                @Body mobilePayStepCompletedRequest: MobilePayStepCompletedRequest,
                @Header("X-CustomParams") customParams: String?
        ): Single<PaymentResponse>

        @Headers(
                "X-SecurityLevel: LOW",
                "X-ActionName: cancelPayment")
        /**
         * Returns Completable, so only success or failure is reported and any response body is
         * ignored.
         */
        @POST("{memberId}/payments/{paymentId}/cancel")
        fun cancelPayment(
                @Path("memberId") memberId: String,
                @Path("paymentId") paymentId: String,
                @Header("X-CustomParams") customParams: String
        ): Completable

    }
}
