package callbacks

import android.content.Context
import android.content.Intent
import app.sandbox.ActionListener
import javax.inject.Inject

/**
 * Runs after a sign-out from the developer settings: the app starts again from its launcher, with
 * the old screens cleared.
 */
class ActionCallbacks @Inject constructor(private val context: Context) : ActionListener {

    override fun onAction() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
