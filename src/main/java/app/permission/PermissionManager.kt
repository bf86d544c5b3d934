/*
 * Works out permission status for the current activity and, when needed, runs a request flow that
 * is returned as an RxJava Single. checkPermissions answers at once when no activity is tracked or
 * when every permission is already granted. Otherwise checkPermissionsWithOverlay chains an
 * optional pre-permission illustration dialog, the system request through requestPermissions2, and
 * an optional overlay-queue wrapper. The dialog's answer decides whether the system request
 * happens at all; when the flow stops early, every permission comes back as not granted. Shared
 * state lives only in the injected activity tracker, overlay queue and tracking manager.
 */
package app.permission

import app.bonus.inject.IllustrationDialog
import app.bonus.inject.IllustrationDialogAction
import app.di2.ActivityTracker
import app.di2.Overlay
import app.di2.OverlayQueue
import app.di2.illustrationDialog
import app.menu.model.TrackingManager
import app.recycler.findActiveFragment
import app.recycler.themeId
import app.ui.text.TextResource
import com.ixtafen.core.arch.BaseActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class PermissionManager @javax.inject.Inject constructor(
    private val activityEngine: ActivityTracker,
    private val overlayManager: OverlayQueue,
    private val tracker: TrackingManager,
) {

    fun checkPermission(
        permission: String,
        prePermissionParams: PrePermissionParams? = null,
        useOverlayQueue: Boolean = true
    ): Single<Permission> {
        return checkPermissions(
            permissions = arrayOf(permission),
            prePermissionParams = prePermissionParams,
            useOverlayQueue = useOverlayQueue
        )
            .map { it.first() }
    }

    fun checkPermissions(
        permissions: Array<String>,
        prePermissionParams: PrePermissionParams?,
        useOverlayQueue: Boolean
    ): Single<List<Permission>> {

        // Read once per call; with no current activity, every permission is reported as not
        // granted and no dialog is shown.
        val activity = activityEngine.currentActivity

        return when {
            activity == null -> Single.just(permissions.map {
                Permission(
                    it,
                    false
                )
            })
            // Short-circuits only when all permissions are granted: if camera is granted but
            // microphone is not, the whole array, camera included, goes through the request flow.
            permissions.all { activity.isPermissionGranted(it) } -> Single.just(permissions.map {
                Permission(
                    it,
                    true
                )
            })
            else -> checkPermissionsWithOverlay(
                activity,
                permissions,
                prePermissionParams,
                useOverlayQueue
            )
        }
    }

    fun checkPermissionsWithOverlay(
        activity: BaseActivity,
        permissions: Array<String>,
        prePermissionParams: PrePermissionParams?,
        useOverlayQueue: Boolean
    ): Single<List<Permission>> {

        // Without pre-permission params the flow proceeds as if the dialog had been confirmed;
        // with them, the dialog's answer gates the system request.
        val permissionFlow = prePermissionParams?.let {
            showPrePermission(it)
        } ?: Single.just(true)

        val requestPermissions = permissionFlow
            .flatMap { isPrePermissionAccepted ->
                requestAfterPrePermission(activity, permissions, isPrePermissionAccepted)
            }
            .let {
                when {
                    // the whole array is passed as one overlay key
                    useOverlayQueue -> overlayManager.showSingle(Overlay.create(*permissions), it)
                    else -> it
                }
            }

        return requestPermissions

    }

    /**
     * A dialog-free check of a single permission; false when no activity is tracked.
     */
    fun isGranted(permission: String): Boolean {
        return activityEngine.currentActivity?.isPermissionGranted(permission) ?: false
    }

    private fun showPrePermission(params: PrePermissionParams): Single<Boolean> {

        val activity = activityEngine.currentActivity
        // With no current activity the dialog is skipped and the answer counts as declined, so no
        // system request follows.
        return activity?.let {

            IllustrationDialog
                .show(
                    activity.supportFragmentManager,
                    activity.findActiveFragment()?.themeId,
                    illustrationDialog {
                        count = params.imageResId
                        primary = TextResource.string(params.titleResId)
                        secondary = TextResource.string(params.bodyResId)
                        tertiary = TextResource.string(params.confirmTextResId)
                        quaternary = TextResource.string(params.cancelTextResId)
                    }
                )
                .doOnSubscribe { hidePrePermission(params, it) }
                .map(::isPrePermissionAccepted)

        } ?: Single.just(false)

    }


    private fun hidePrePermission(params: PrePermissionParams, disposable: Disposable) {
        // Runs on subscription, so tracking happens when the dialog is shown rather than when it
        // closes; nothing is tracked if the params carry no tracking page.
        tracker.trackPrePermission(params)
    }

    private fun isPrePermissionAccepted(action: IllustrationDialogAction): Boolean {
        // Only Confirm counts as acceptance; Cancel and Dismiss both decline.
        return when (action) {
            is IllustrationDialogAction.Cancel -> false
            is IllustrationDialogAction.Dismiss -> false
            is IllustrationDialogAction.Confirm -> true
        }
    }


    private fun requestAfterPrePermission(
        activity: BaseActivity,
        permissions: Array<String>,
        prePermissionConfirmed: Boolean
    ): Single<List<Permission>> {
        return when {
            // A declined pre-permission returns every permission as not granted without asking the
            // system, with isPrePermissionConfirmed left false.
            prePermissionConfirmed -> activity
                .requestPermissions2(permissions)
                .map { resultPermissions ->

                    toPermissionList(resultPermissions)
                }
            else -> Single.just(permissions.map {
                Permission(
                    it,
                    false
                )
            })
        }
    }

    /**
     * Marks every system result as pre-permission confirmed, even when no dialog was shown,
     * because that path passes true.
     */
    private fun toPermissionList(resultPermissions: Set<Permission>) =
        resultPermissions.map { permission ->
            permission.copy(isPrePermissionConfirmed = true)

        }

}
