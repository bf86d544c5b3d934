package app.navigation4

import android.content.Context
import android.content.Intent
import app.navigation3.ExtendedNavDirectionsArgs
import com.ixtafen.core.navigation.external.ActivityDestination

/**
 * Args and transition settings travel as one bundle; extra flags are added only when flags is
 * set.
 */
fun ActivityDestination.toIntent(context: Context): Intent {
    val intent = Intent(context, activityClass.java).apply {
        putExtras(ExtendedNavDirectionsArgs(transitionSettings = transitionSettings, args = args).toBundle())
        this@toIntent.flags?.let { flags -> addFlags(flags.flags) }
    }
    return intent
}
