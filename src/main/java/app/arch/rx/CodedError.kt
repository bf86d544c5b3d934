/*
 * Displayable error that also carries an untyped code value.
 */
package app.arch.rx

interface CodedError : DisplayableError {
    val code: Any?
}
