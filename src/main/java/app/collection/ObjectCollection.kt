/*
 * Declares an abstract mutable collection whose elements may be anything, including null.
 */
package app.collection

abstract class ObjectCollection : MutableCollection<Any?>
