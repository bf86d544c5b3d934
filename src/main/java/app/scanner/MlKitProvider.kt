/*
 * Named singleton whose name is the string mlkit.
 */
package app.scanner

import scanner.Named

object MlKitProvider : Named {
    override val name = "mlkit"
}
