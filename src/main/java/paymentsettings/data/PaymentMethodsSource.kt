package paymentsettings.data

import app.newsfeed2.NewsFeedItem
import io.reactivex.a0_2

interface PaymentMethodsSource {
    /**
     * Emits the payment method entries as news feed items for the payment settings list.
     */
    fun getPaymentMethods(): a0_2<List<NewsFeedItem>>
}
