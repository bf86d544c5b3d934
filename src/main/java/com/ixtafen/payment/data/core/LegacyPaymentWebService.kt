/*
 * Groups Retrofit endpoint declarations for member payments into four interfaces nested in one
 * class that has no members of its own. Every method returns an RxJava Single or Completable, so
 * no request is sent until the result is subscribed. All calls carry fixed X-SecurityLevel and
 * X-ActionName headers from @Headers, and most also take a caller-built logParams string that is
 * sent as the X-CustomParams header. MobileAppPaymentApi and MobileAppPaymentApiV3 address paths
 * under members/{memberId}, while LegacyPaymentApi paths start directly at {memberId}.
 */
package com.ixtafen.payment.data.core

import com.ixtafen.payment.data.NewPaymentInfo

import io.reactivex.Completable
import io.reactivex.Single

import app.injection.providers.BuyMembershipRequest
import app.injection.providers.CompleteMobilePayRequest
import app.injection.providers.ConfirmPaymentRequest
import app.injection.providers.PaymentOptions
import app.injection.providers.PaymentResponse
import app.injection.providers.ReceiptIdRequest
import app.injection.providers.VirtualPosPaymentRequest
import app.injection.providers.VirtualPosPaymentRequestV3

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Holds no state or behaviour; the nested interfaces are referred to through it, as in
 * LegacyPaymentWebService.PosReceiptApi.
 */
open class LegacyPaymentWebService {

    interface PosReceiptApi {

        /**
         * Posts a ReceiptIdRequest and emits the body as a String, converted by whichever
         * converter the service builder installs; unlike the member endpoints, this path carries
         * no member id.
         */
        @POST("posreceipts/receiptid")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: createReceiptId")
        fun createReceiptId(
                @Body body: ReceiptIdRequest
        ): Single<String>
    }


    interface MobileAppPaymentApi {

        @POST("members/{memberId}/online-payments/{paymentId}/begin")
        @Headers("X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: beginOnlinePayment")
        fun beginPayment(@Path("memberId") memberId: String,
                         @Path("paymentId") paymentId: String?): Single<Any>


        @GET("members/{memberId}/paymentmethods")
        @Headers("X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: fetchPaymentMethods")
        fun fetchPaymentMethods(@Path("memberId") memberId: String,
                                @Query("paymentId") paymentId: String?,
                                @Query("receiptId") receiptId: String?): Single<List<Any>>


        /**
         * Takes only the member id and returns an untyped Single<Any>, so the converter and the
         * caller decide the result's shape.
         */
        @GET("members/{memberId}/paymentmethods/freemiumconversion")
        @Headers("X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: fetchFreemiumPaymentMethods")
        fun fetchFreemiumPaymentMethods(@Path("memberId") memberId: String): Single<Any>

        /**
         * Sends PaymentOptions as the body and logParams unchanged as X-CustomParams, and yields
         * the PaymentResponse. MobileAppPaymentApiV3 posts to the same path with a
         * ConfirmPaymentRequest body instead.
         */
        @POST("members/{memberId}/payments/{paymentId}/confirm")
        @Headers("X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: confirmPayment")
        fun confirmPayment(@Path("memberId") memberId: String,
                           @Path("paymentId") paymentId: String?,
                           @Body postBody: PaymentOptions,
                           @Header("X-CustomParams") logParams: String): Single<PaymentResponse>

        @POST("members/{memberId}/payments/receiptid/{receiptId}")
        @Headers("X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: createVirtualPosPayment")
        fun createVirtualPosPayment(@Path("memberId") memberId: String,
                                    @Path("receiptId") receiptId: String?,
                                    @Body body: VirtualPosPaymentRequest,
                                    @Header("X-CustomParams") logParams: String): Single<PaymentResponse>

        /**
         * Posts a BuyMembershipRequest for the member; the result is an untyped Single<Any>.
         */
        @POST("members/{memberId}/buyMembershipPayments")
        @Headers("X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: buyMembership")
        fun buyMembership(@Path("memberId") memberId: String,
                          @Body body: BuyMembershipRequest): Single<Any>

    }

    /**
     * Repeats several MobileAppPaymentApi paths and adds status reads and mpcompleted reports. The
     * status and mpcompleted endpoints send no X-Request-Signature header.
     */
    interface MobileAppPaymentApiV3 {

        /**
         * Same path and null-query handling as MobileAppPaymentApi.fetchPaymentMethods, so a
         * client built from this interface alone can also fetch methods.
         */
        @GET("members/{memberId}/paymentmethods")
        @Headers("X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: fetchPaymentMethods")
        fun fetchPaymentMethods(@Path("memberId") memberId: String,
                                @Query("paymentId") paymentId: String?,
                                @Query("receiptId") receiptId: String?): Single<List<Any>>

        /**
         * Reads one payment's current state with a bodiless GET, so repeated calls send identical
         * requests.
         */
        @GET("members/{memberId}/payments/{paymentId}")
        @Headers("X-SecurityLevel: LOW",
                "X-ActionName: getPaymentStatus")
        fun getPaymentStatus(@Path("memberId") memberId: String,
                             @Path("paymentId") paymentId: String?,
                             @Header("X-CustomParams") logParams: String): Single<PaymentResponse>


        /**
         * Receipt-keyed counterpart of getPaymentStatus; here receiptId is non-null in the
         * signature, unlike in createVirtualPosPayment.
         */
        @GET("members/{memberId}/payments/receiptid/{receiptId}")
        @Headers("X-SecurityLevel: LOW",
                "X-ActionName: getVirtualPosPaymentStatus")
        fun getVirtualPosPaymentStatus(@Path("memberId") memberId: String,
                                       @Path("receiptId") receiptId: String,
                                       @Header("X-CustomParams") logParams: String): Single<PaymentResponse>

        /**
         * Posts a CompleteMobilePayRequest for the mpcompleted step of one payment and returns the
         * resulting PaymentResponse.
         */
        @POST("members/{memberId}/payments/{paymentId}/mpcompleted")
        @Headers("X-SecurityLevel: LOW",
                "X-ActionName: mpCompleted")
        fun confirmMobilePayStepCompleted(@Path("memberId") memberId: String,
                                          @Path("paymentId") paymentId: String,
                                          @Body completeRequest: CompleteMobilePayRequest,
                                          @Header("X-CustomParams") logParams: String): Single<PaymentResponse>

        /**
         * Same report addressed by receipt id. The path segment is receipt, not the receiptid
         * segment used by the payments paths.
         */
        @POST("members/{memberId}/receipt/{receiptId}/mpcompleted")
        @Headers("X-SecurityLevel: LOW",
                "X-ActionName: virtualPosMpCompleted")
        fun confirmVirtualPosMobilePayStepCompleted(@Path("memberId") memberId: String,
                                                    @Path("receiptId") receiptId: String,
                                                    @Body completeRequest: CompleteMobilePayRequest,
                                                    @Header("X-CustomParams") logParams: String): Single<PaymentResponse>

        /**
         * Same URL and action name as MobileAppPaymentApi.confirmPayment; only the body type
         * differs, so the interface chosen decides the payload shape.
         */
        @POST("members/{memberId}/payments/{paymentId}/confirm")
        @Headers("X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: confirmPayment")
        fun confirmPayment(@Path("memberId") memberId: String, @Path("paymentId") paymentId: String?, @Body postBody: ConfirmPaymentRequest, @Header("X-CustomParams") logParams: String): Single<PaymentResponse>

        /**
         * Same URL as the MobileAppPaymentApi variant, but it carries a VirtualPosPaymentRequestV3
         * body.
         */
        @POST("members/{memberId}/payments/receiptid/{receiptId}")
        @Headers("X-SecurityLevel: LOW",
                "X-Request-Signature: xxx",
                "X-ActionName: createVirtualPosPayment")
        fun createVirtualPosPayment(@Path("memberId") memberId: String,
                                    @Path("receiptId") receiptId: String?,
                                    @Body body: VirtualPosPaymentRequestV3,
                                    @Header("X-CustomParams") logParams: String): Single<PaymentResponse>
    }

    /**
     * Every path here begins with {memberId} without the members prefix, and none of these calls
     * sends an X-Request-Signature header.
     */
    interface LegacyPaymentApi {

        /**
         * Posts NewPaymentInfo to create a payment; the untyped Single<Any> leaves parsing to the
         * caller.
         */
        @POST("{memberId}/payments")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: createPayment")
        fun createPayment(@Path("memberId") memberId: String,
                          @Body paymentInfo: NewPaymentInfo): Single<Any>

        /**
         * Counterpart of MobileAppPaymentApiV3.confirmMobilePayStepCompleted under the shorter
         * path.
         */
        @POST("{memberId}/payments/{paymentId}/mpcompleted")
        @Headers("X-SecurityLevel: LOW",
                "X-ActionName: mpCompleted")
        fun confirmMobilePayStepCompleted(@Path("memberId") memberId: String,
                                          @Path("paymentId") paymentId: String,
                                          @Body completeRequest: CompleteMobilePayRequest,
                                          @Header("X-CustomParams") logParams: String): Single<PaymentResponse>

        /**
         * A Completable return makes Retrofit discard any response body, so only success or an
         * error reaches the subscriber.
         */
        @POST("{memberId}/payments/{paymentId}/cancel")
        @Headers("X-SecurityLevel: LOW",
                "X-ActionName: cancelPayment")
        fun cancelPayment(@Path("memberId") memberId: String,
                          @Path("paymentId") paymentId: String?,
                          @Header("X-CustomParams") logParams: String): Completable

        /**
         * Receipt-keyed mpcompleted report under the shorter path; receiptId must be non-null.
         */
        @POST("{memberId}/receipt/{receiptId}/mpcompleted")
        @Headers("X-SecurityLevel: LOW",
                "X-ActionName: virtualPosMpCompleted")
        fun confirmVirtualPosMobilePayStepCompleted(@Path("memberId") memberId: String,
                                                    @Path("receiptId") receiptId: String,
                                                    @Body completeRequest: CompleteMobilePayRequest,
                                                    @Header("X-CustomParams") logParams: String): Single<PaymentResponse>

        /**
         * Reads a payment's state; paymentId is non-null here, unlike in the MobileAppPaymentApiV3
         * version.
         */
        @GET("{memberId}/payments/{paymentId}")
        @Headers("X-SecurityLevel: LOW",
                "X-ActionName: getPaymentStatus")
        fun getPaymentStatus(@Path("memberId") memberId: String,
                             @Path("paymentId") paymentId: String,
                             @Header("X-CustomParams") logParams: String): Single<PaymentResponse>

        /**
         * Reads the state of a virtual POS payment by receipt id under the shorter path.
         */
        @GET("{memberId}/payments/receiptid/{receiptId}")
        @Headers("X-SecurityLevel: LOW",
                "X-ActionName: getVirtualPosPaymentStatus")
        fun getVirtualPosPaymentStatus(@Path("memberId") memberId: String,
                                       @Path("receiptId") receiptId: String,
                                       @Header("X-CustomParams") logParams: String): Single<PaymentResponse>
    }
}
