/*
 * Supplies a fragment's argument bundle on demand, throwing IllegalStateException with the
 * fragment in the message when the fragment's arguments are null.
 */
package com.ixtafen.sandbox.screens.notifications

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        return arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
