/*
 * Gives implementers one read-only String name property.
 */
package scanner

interface Named {
    val name: String
}
