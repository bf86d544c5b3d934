/*
 * Lets a pager adapter supply optional tab titles, defaulting to none.
 */
package com.ixtafen.core.ui.toolbars

interface TabTitleProvider {
    fun getPageTitle(position: Int): CharSequence? = null
}
