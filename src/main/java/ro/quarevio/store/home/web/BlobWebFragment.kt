package ro.quarevio.store.home.web

import app.blob2.BaseBlobFragment
import blobweb.BlobWebBinding
import blobweb.BlobWebFragmentArgs

class BlobWebFragment : BaseBlobFragment<BlobWebBinding>() {

    /**
     * Arguments are read on first access; reading before they are set throws instead of returning
     * defaults.
     */
    private val args: BlobWebFragmentArgs by u0.g_2(BlobWebFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun getCloseUrlPattern(): String {
        return args.closeUrlPattern
    }

    override fun getUrl(): String {
        return args.url
    }

}
