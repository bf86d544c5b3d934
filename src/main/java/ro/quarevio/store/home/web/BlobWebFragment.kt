/*
 * Shows a web page whose address and optional close pattern come from the navigation arguments,
 * passing both to the base fragment through its overrides.
 */
package ro.quarevio.store.home.web

import app.blob2.BaseBlobFragment
import androidx.navigation.NavArgsLazy
import app.blob2.BlobViewModel
import blobweb.BlobWebFragmentArgs

class BlobWebFragment : BaseBlobFragment<BlobViewModel>() {

    private val args: BlobWebFragmentArgs by NavArgsLazy(BlobWebFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override val closeUrlPattern: String?
        get() = args.closeUrlPattern

    override val url: String
        get() = args.url

}
