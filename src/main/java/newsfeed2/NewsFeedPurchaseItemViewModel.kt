package newsfeed2

import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.customerfeedback.view.CustomerFeedbackViewModel
import feed.NewsFeedFeedbackItem
import app.newsfeed2.NewsFeedPurchase
import app.ui.text.Strings

class NewsFeedPurchaseItemViewModel(
    val feedbackViewModel: CustomerFeedbackViewModel?,
    stringResources: Strings,
    item: NewsFeedPurchase,
    remoteLogger: RemoteLogger,
    onButtonClick: (String) -> Unit
) : NewsFeedFeedbackItem(stringResources, item, remoteLogger, onButtonClick)
