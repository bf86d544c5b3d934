package core.mvvm

import androidx.databinding.BaseObservable

/**
 * Creates a delegate that notifies [bindableFieldId] when its value is set.
 */
internal fun <T> bindField(
  value: T,
  bindableFieldId: Int,
  onlyDistinct: Boolean = true
): SingleFieldDelegate<BaseObservable, T> {
  // With onlyDistinct true, equality is checked with equals, so setting an equal but new instance
  // sends no notification.
  return SingleFieldDelegate(value, onlyDistinct, bindableFieldId)
}

/**
 * Creates a delegate that notifies every id in [bindableFieldIds] when its value is set.
 */
internal fun <T> bindFields(
  value: T,
  bindableFieldIds: IntArray,
  onlyDistinct: Boolean = true
): MultiFieldDelegate<BaseObservable, T> {
  // Each id in the array is notified once per accepted change, in array order.
  return MultiFieldDelegate(value, onlyDistinct, bindableFieldIds)
}

/**
 * Same as the IntArray form, with the ids listed one by one.
 */
@JvmName("bindFieldList")
internal fun <T> bindFields(
  value: T,
  vararg bindableFieldIds: Int,
  onlyDistinct: Boolean = true
): MultiFieldDelegate<BaseObservable, T> = MultiFieldDelegate(value, onlyDistinct, bindableFieldIds)
