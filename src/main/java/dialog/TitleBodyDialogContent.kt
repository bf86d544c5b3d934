/*
 * Inflates a two-text layout into the container, attaching it at once, and fills it from two
 * TextResources.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.setTextFromModel
import app.ui.text.TextResource
import ui.bindings.TwoTextBinding

/**
 * Dialog content showing a title and a body text.
 * */
public class TitleBodyDialogContent(
    private val title: TextResource,
    private val body: TextResource,
) : DialogContent {

    override fun inflate(inflater: LayoutInflater, container: ViewGroup, dialogInterface: DismissCallback) {
        TwoTextBinding.inflate(inflater, container, true).run {
            // The title goes into secondText and the body into firstText, and the DismissCallback
            // is not used.
            secondText.setTextFromModel(title)
            firstText.setTextFromModel(body)
        }
    }
}
