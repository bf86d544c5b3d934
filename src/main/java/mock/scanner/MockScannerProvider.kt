/*
 * A singleton that reports the fixed name "mock" through the Named interface.
 */
package mock.scanner

import scanner.Named

object MockScannerProvider : Named {
    private const val NAME = "mock"
    override val name: String
        get() = NAME
}
