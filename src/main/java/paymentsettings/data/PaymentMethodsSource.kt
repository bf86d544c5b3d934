/*
 * Supplies payment methods as a single asynchronous list of news feed items.
 */
package paymentsettings.data

import app.newsfeed2.NewsFeedItem
import io.reactivex.Single

interface PaymentMethodsSource {
    fun getPaymentMethods(): Single<List<NewsFeedItem>>
}
