/*
 * Contract for a component that consumes a Bundle passed to handleBundle.
 */
package com.ixtafen.core.arch

import android.os.Bundle

interface BundleHandler {

    fun handleBundle(bundle: Bundle)
}
