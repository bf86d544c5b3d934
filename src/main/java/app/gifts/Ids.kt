package app.gifts

import ro.quarevio.store.R

/**
 * View ids of the voucher layouts that their bindings look up by id (views without a bound
 * expression).
 */
object Ids {
    @JvmField val contentScroll: Int = R.id.contentScroll
    @JvmField val captionView: Int = R.id.captionView
    @JvmField val phoneView: Int = R.id.phoneView
    @JvmField val storeName: Int = R.id.storeName
    @JvmField val expireText: Int = R.id.expireText
    @JvmField val imageView: Int = R.id.imageView
    @JvmField val guideline: Int = R.id.guideline
}
