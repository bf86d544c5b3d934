package sandbox

import ro.quarevio.store.R

/**
 * The sandbox sample views' styleables (res/values/attrs_part12_sandbox_views.xml), under the names
 * TextAppearanceView and ColorAttrView read them by.
 */
object Styleables {
    val textAppearanceView: IntArray = R.styleable.SandboxTextAppearanceView
    val textAppearanceText: Int = R.styleable.SandboxTextAppearanceView_sandboxSampleText
    val textAppearanceStyle: Int = R.styleable.SandboxTextAppearanceView_sandboxSampleTextAppearance
    val colorAttrView: IntArray = R.styleable.SandboxColorAttrView
    val colorAttrColor: Int = R.styleable.SandboxColorAttrView_sandboxSampleColor
    val colorAttrLabel: Int = R.styleable.SandboxColorAttrView_sandboxSampleLabel
}
