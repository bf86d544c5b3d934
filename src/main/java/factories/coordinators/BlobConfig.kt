package factories.coordinators

import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.ixtafen.blobs.DynamicBlob
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/**
 * One dynamic blob as remote config describes it (an entry of its "blobs" list). Sizes are the
 * codes "S", "M" and "L"; colors are hex strings; dates are ISO dates (yyyy-MM-dd); the user type
 * is "member", "freemium" or "all".
 */
@Serializable
data class BlobConfig(
    val key: String,
    val size: String = "M",
    val priority: Int = 0,
    val color: String? = null,
    val title: String? = null,
    val smallTitle: String? = null,
    val subtitle: String? = null,
    val actionUrl: String? = null,
    val actionWebWrapper: Boolean = false,
    val actionCallback: String? = null,
    val imageUrl: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val analyticsTitle: String? = null,
    val userType: String = DynamicBlob.UserType.ALL.type,
) {

    fun toDynamicBlob(): DynamicBlob = DynamicBlob(
        size = DynamicBlob.parse(size),
        priority = priority,
        color = color?.let { ColorResource.ofHex(it) },
        title = title.toTextResource(),
        smallTitle = smallTitle.toTextResource(),
        subtitle = subtitle.toTextResource(),
        key = key,
        actionUrl = actionUrl,
        actionWebWrapper = actionWebWrapper,
        actionCallback = actionCallback,
        imageUrl = imageUrl,
        startDate = startDate?.let { LocalDate.parse(it) },
        endDate = endDate?.let { LocalDate.parse(it) },
        analyticsTitle = analyticsTitle,
        // An unknown user type shows the blob to everyone.
        userType = DynamicBlob.UserType.values().firstOrNull { it.type == userType } ?: DynamicBlob.UserType.ALL,
    )

    private fun String?.toTextResource(): TextResource = this?.let { TextResource.text(it) } ?: TextResource.empty()
}
