/*
 * Adds a nullable customer-feedback view model to a link feed item and passes the other arguments
 * straight to LinkFeedItem. The adapter hands this model to the row's feedback view.
 */
package newsfeed2

import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.customerfeedback.view.CustomerFeedbackViewModel
import app.feed.LinkFeedItem
import app.newsfeed2.NewsFeedPurchase
import app.ui.text.Strings

class NewsFeedPurchaseItemViewModel(
    val feedbackViewModel: CustomerFeedbackViewModel?,
    stringResources: Strings,
    item: NewsFeedPurchase,
    remoteLogger: RemoteLogger,
    onButtonClick: (String) -> Unit
) : LinkFeedItem(stringResources, item, remoteLogger, onButtonClick)
