package core.mvvm

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * Property delegate that notifies one bindable field on change; with [onlyDistinct] equal values are ignored.
 */
internal class SingleFieldDelegate<R : BaseObservable, T>(
  defaultValue: T,
  private val onlyDistinct: Boolean,
  private val fieldId: Int
) {

  /**
   * Kept in the delegate rather than the observable, so reads never trigger a notification.
   */
  private var value: T = defaultValue

  operator fun getValue(thisRef: R, property: KProperty<*>) = value

  operator fun setValue(thisRef: R, property: KProperty<*>, value: T) {
    // When onlyDistinct is false, every assignment notifies, even if the value is the same.
    if (!onlyDistinct || this.value != value) {
      this.value = value
      thisRef.notifyPropertyChanged(fieldId)
    }
  }
}
