package core.mvvm

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * Property delegate that notifies several bindable fields on change; with [onlyDistinct] equal values are ignored.
 */
internal class MultiFieldDelegate<R : BaseObservable, T>(
  defaultValue: T,
  private val onlyDistinct: Boolean,
  private val fieldIds: IntArray
) {

  /**
   * One stored value shared by all notified ids; the ids only say which bindings refresh.
   */
  private var value: T = defaultValue

  operator fun getValue(thisRef: R, property: KProperty<*>) = value

  operator fun setValue(thisRef: R, property: KProperty<*>, value: T) {
    // Equal values are skipped as a whole, so none of the ids is notified.
    if (!onlyDistinct || this.value != value) {
      this.value = value
      // An empty id array stores the value without any notification.
      fieldIds.forEach {
        thisRef.notifyPropertyChanged(it)
      }
    }
  }
}
