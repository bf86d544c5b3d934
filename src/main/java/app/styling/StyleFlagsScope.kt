/*
 * Holds one slot type fixed by the caller and folds side and corner settings for it into a
 * Style.Builder. builder is replaced after each call, so the owner reads back the latest one.
 */
package app.styling

class StyleFlagsScope(
  private val type: Int,
  builder: Style.Builder
) {

  var builder = builder
    private set

  fun applySides(
    top: Boolean = false,
    bottom: Boolean = false,
    start: Boolean = false,
    end: Boolean = false,
    inner: Boolean = false,
    outer: Boolean = false,
    enabled: Boolean = false
  ) {
    // The parameters map to message positions as follows: top to topRight, bottom to bottomLeft,
    // start to topLeft, end to bottomRight, inner to center and outer to external. applyCorners
    // uses the same mapping.
    builder = builder.sides(
      type = type,
      messages = WeldeTorMessages.of(
        topRight = top,
        bottomLeft = bottom,
        topLeft = start,
        bottomRight = end,
        center = inner,
        external = outer
      ),
      enabled = enabled
    )
  }

  fun setSides(enabled: Boolean = false) {
    // Sets only center and external; the four edge positions stay false.
    applySides(
      inner = true,
      outer = true,
      enabled = enabled
    )
  }

  fun applyCorners(
    top: Boolean = false,
    bottom: Boolean = false,
    start: Boolean = false,
    end: Boolean = false,
    inner: Boolean = false,
    outer: Boolean = false,
    enabled: Boolean = false
  ) {
    builder = builder.corners(
      type = type,
      messages = WeldeTorMessages.of(
        topRight = top,
        bottomLeft = bottom,
        topLeft = start,
        bottomRight = end,
        center = inner,
        external = outer
      ),
      enabled = enabled
    )
  }

  fun setCorners(enabled: Boolean = false) {
    // Like setSides, this sets only center and external for corners.
    applyCorners(
      inner = true,
      outer = true,
      enabled = enabled
    )
  }
}
