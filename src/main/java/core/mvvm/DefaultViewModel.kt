/*
 * Concrete view model with no callback type, since BaseViewModel's constructor is protected.
 */
package core.mvvm

class DefaultViewModel : BaseViewModel<Any?>()
