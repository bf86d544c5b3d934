package app.extensions

import android.content.Context
import android.view.LayoutInflater

/** The layout inflater of this context (its theme and factories). */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
