package com.norvera.android.verso

import androidx.fragment.app.Fragment

/**
 * Stand-in for the leaflet (catalog viewer) SDK's page viewer fragment, which no registry serves.
 * Only what the app names: the page-change listener (b_2, called with the page index and slots
 * of the new and the previous page) and its empty adapter (e_2) that the app extends.
 */
open class VersoFragment : Fragment() {

    interface b_2 {
        fun b(pageIndex: Int, pageSlots: IntArray?, prevPageIndex: Int, prevSlots: IntArray?)
    }

    open class e_2 : b_2 {
        override fun b(pageIndex: Int, pageSlots: IntArray?, prevPageIndex: Int, prevSlots: IntArray?) = Unit
    }
}
