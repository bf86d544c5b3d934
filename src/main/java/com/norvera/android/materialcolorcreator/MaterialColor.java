/*
 * A parcelable color exposing its raw value and secondary text color.
 */
package com.norvera.android.materialcolorcreator;

import android.os.Parcelable;

public interface MaterialColor extends Parcelable {
  int getSecondaryTextColor();
  int getValue();
}
