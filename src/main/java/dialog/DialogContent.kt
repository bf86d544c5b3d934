/*
 * Contract for dialog bodies: inflate builds the views, while show and onDismiss do nothing by
 * default.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup

public interface DialogContent {
    public fun inflate(inflater: LayoutInflater, container: ViewGroup, dialogInterface: DismissCallback)

    public fun show() {}

    public fun onDismiss() {}
}
