/*
 * Gathers style settings per slot type into a Style.Builder that starts from Style.Default. Each
 * addType hands the current builder to a StyleFlagsScope and keeps the builder it ends with, so
 * calls add up in order.
 */
package app.styling

class StyleBuilder {

  var builder = Style.Default.builder()
    private set

  fun addType(type: Int, configure: StyleFlagsScope.() -> Unit) {
    // A zero type fails with IllegalArgumentException before configure runs.
    require(type != 0) { "A type is required" }
    StyleFlagsScope(type = type, builder = builder).apply(configure).also {
      builder = it.builder
    }
  }

  fun addStyle(
    top: Boolean = false,
    middle: Boolean = false,
    bottom: Boolean = false,
    start: Boolean = false,
    center: Boolean = false,
    end: Boolean = false,
    inner: Boolean = false,
    outer: Boolean = false,
    configure: StyleFlagsScope.() -> Unit
  ) {
    addType(SlotPosition.of(top, middle, bottom, start, center, end, inner, outer), configure)
  }

}
