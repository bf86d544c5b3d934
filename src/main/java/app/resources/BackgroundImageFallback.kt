package app.resources

import android.content.ContentResolver
import android.net.Uri
import app.ui.text.ResourceNames

/**
 * The android.resource:// address of a resource, for image loaders that take an address rather
 * than an id (a voucher's background when it has no image of its own).
 */
fun backgroundImageFallback(resId: Int, resourceNames: ResourceNames): Uri =
    Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resourceNames.getResourcePackageName(resId))
        .appendPath(resourceNames.getResourceTypeName(resId))
        .appendPath(resourceNames.getResourceEntryName(resId))
        .build()
