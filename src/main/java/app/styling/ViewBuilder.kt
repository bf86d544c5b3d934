/*
 * Runs a StyleBuilder block and applies the resulting builder to this view.
 */
package app.styling

import android.view.View

fun View.build(build: StyleBuilder.() -> Unit) = StyleBuilder()
  .apply(build)
  .builder
  .applyTo(this)
