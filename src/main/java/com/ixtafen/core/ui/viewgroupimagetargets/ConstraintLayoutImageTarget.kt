package com.ixtafen.core.ui.viewgroupimagetargets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Adds nothing beyond ConstraintLayout; having a separate type lets a layout be referred to by
 * this class name.
 */
class ConstraintLayoutImageTarget
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : ConstraintLayout(context, attrs)
