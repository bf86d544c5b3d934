/*
 * Backs the contact screen: every getter derives its value from the config passed to setConfig,
 * and the actions hand the phone number, url or email to an external navigator or close the
 * screen.
 */
package app.contactus

import app.contactus2.ContactUsScreen
import app.core2.AppInfo
import app.ui.text.Strings
import com.ixtafen.contactus.ContactUsConfig
import core.mvvm.BaseViewModel
import app.navigation3.Navigator
import javax.inject.Inject

class ContactUsViewModel @Inject constructor(
    private val navigator: ContactUsScreen,
    private val externalNavigator: Navigator,
    private val featureCallbacks: FeatureCallbacks,
    private val stringResources: Strings

) : BaseViewModel<Unit>() {

    private var config: ContactUsConfig? = null

    val footerText: String
        get() = stringResources.getString(
            ContactUsStyleIds.styleId,
            AppInfo.instance.appVersion,
            AppInfo.instance.versionCode
        )

    /**
     * Both the dialed number and the shown number must be non-empty; before setConfig, or with a
     * null config, this is false.
     */
    val hasPhoneNumbers: Boolean
        get() = !config?.phoneNumber.isNullOrEmpty() && !config?.phoneNumberOnUi.isNullOrEmpty()

    val hasUrlOrEmail: Boolean
        get() = !config?.url.isNullOrEmpty() || !config?.email.isNullOrEmpty()

    val displayPhoneNumber: String
        get() = config?.phoneNumberOnUi ?: ""

    fun onCloseClick() {
        navigator.close()
    }

    fun callPhoneNumber() {
        // With no config or no phone number the call is skipped without any feedback.
        config?.phoneNumber?.let { externalNavigator.openPhone(it) }
    }

    fun openUrlOrEmail() {
        config?.run {
            // The url takes priority over the email; when both are null nothing opens. An empty
            // url counts as absent.
            when {
                !url.isNullOrEmpty() -> externalNavigator.openUrl(url)
                email != null -> externalNavigator.openEmail(email)
            }
        }
    }

    fun setConfig(config: ContactUsConfig?) {
        // The getters read config on each access, so they change as soon as it is assigned;
        // notifyChange follows the assignment.
        this.config = config
        notifyChange()
    }

    fun dismissFeature() { featureCallbacks.dismiss() }
}
