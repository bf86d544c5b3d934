/*
 * Names the overview's tabs, and their declaration order sets the page order.
 */
package com.ixtafen.tellenia.overview

import androidx.annotation.Keep

@Keep
enum class TelleNiaTab {
    ACTIVE, NEW;
}
