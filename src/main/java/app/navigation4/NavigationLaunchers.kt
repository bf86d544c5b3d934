/*
 * Extension functions that launch each kind of navigation target from an AppCompatActivity and
 * report whether a launch happened. Most check canResolveIntent first and return false when no
 * activity matches. launchActivityDestination builds an explicit intent through toIntent and
 * always returns true, as does the custom-tab branch of openUrl.
 */
package app.navigation4

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.browser.openCustomTab
import logging.AppLogger
import com.ixtafen.core.navigation.external.ActivityDestination

fun ActivityDestination.launchActivityDestination(activity: AppCompatActivity): Boolean {
    val intent = toIntent(activity)
    // A request code selects startActivityForResult. On both paths the transition options go with
    // the start call, and exit transitions are applied after it.
    if (forResultRequestCode != null) {
        activity.startActivityForResult(
            intent,
            forResultRequestCode.toInt(),
            transitionSettings?.createActivityOptions(activity)
        )
    } else {
        activity.startActivity(intent, transitionSettings?.createActivityOptions(activity))
    }
    transitionSettings?.applyExitTransitions(activity)
    return true
}

fun PhoneDestination.dialPhone(activity: AppCompatActivity): Boolean {
    val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phoneNumber") }
    val packageManager = activity.packageManager
    return if (intent.canResolveIntent(packageManager)) {
        activity.startActivity(intent)
        true
    } else false
}

fun EmailDestination.composeEmail(activity: AppCompatActivity): Boolean {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        // The bare mailto: uri limits matches to email apps, and EXTRA_EMAIL takes its recipients
        // as a string array.
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    }
    val packageManager = activity.packageManager
    return if (intent.canResolveIntent(packageManager)) {
        activity.startActivity(intent)
        true
    } else false
}

fun IntentDestination.launchIntentDestination(activity: AppCompatActivity, currentFragment: Fragment?): Boolean {
    if (!intent.canResolveIntent(activity.packageManager)) {
        return false
    }
    // startActivityForResult returns Unit, so let never yields null and the ?: branch runs only
    // without a request code. When a fragment is given, it starts the activity and so receives the
    // result.
    forResultRequestCode?.let { requestCode ->
        if (currentFragment != null) {
            currentFragment.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    } ?: activity.startActivity(intent)
    return true
}

fun SettingsDestination.launchSettings(activity: AppCompatActivity): Boolean {
    var intent = Intent(action)
    if (this is SettingsDestination.AppDetailsSettingsDestination) {
        // Only app details with a package name get a package: data uri; other settings use the
        // bare action.
        packageName?.let { packageName ->
            intent = Intent(action, Uri.fromParts("package", packageName, null))
        }
    }
    if (intent.canResolveIntent(activity.packageManager)) {
        activity.startActivity(intent)
        return true
    }
    // Fallback: the same action aimed at this app's own package. If that fails too, the error is
    // logged and false is returned.
    intent = Intent(action, Uri.fromParts("package", activity.packageName, null))
    if (intent.canResolveIntent(activity.packageManager)) {
        activity.startActivity(intent)
        return true
    }
    AppLogger.error("Couldn't resolve intent %s", intent)
    return false
}

fun UrlDestination.openUrl(activity: AppCompatActivity): Boolean {
    // Custom tabs skip the resolve check and report true whatever openCustomTab does.
    if (useCustomTab) {
        val uri = Uri.parse(url)
        activity.openCustomTab(uri)
        return true
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    return if (intent.canResolveIntent(activity.packageManager)) {
        activity.startActivity(intent)
        true
    } else false
}

fun VideoDestination.playVideo(activity: AppCompatActivity): Boolean {
    // The check is case-sensitive: clip.mp4 goes to a video player, while clip.MP4 or a .m3u8 url
    // opens in a custom tab.
    if (!url.endsWith(".mp4")) {
        return UrlDestination(
            url,
            useCustomTab = true
        ).openUrl(activity)
    }
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(Uri.parse(url), "video/mp4")
    }
    return if (intent.canResolveIntent(activity.packageManager)) {
        activity.startActivity(intent)
        true
    } else false
}

@SuppressLint("QueryPermissionsNeeded")
fun Intent.canResolveIntent(packageManager: PackageManager): Boolean {
    return resolveActivity(packageManager) != null
}
