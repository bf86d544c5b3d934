/*
 * Wraps one color int as a parcelable value and derives readable text colors for it. isDark
 * compares the color's luminance from ColorHelper with 0.54. The primary and secondary text color
 * getters pass that result to the static helpers, which pick black or white with a fixed alpha.
 * Equality, hashing and parceling all use only the color int.
 */
package com.norvera.android.materialcolorcreator;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import colors.ColorHelper;

public class MaterialColorImpl implements MaterialColor {
  public static final String TAG = MaterialColorImpl.class.getSimpleName();

  private static float[] LIGHTNESS_FACTORS = {1.06f, 0.7f, 0.5f, 0.3f, 0.15f, 0, -0.1f, -0.25f, -0.42f, -0.59f};
  public static final Parcelable.Creator<MaterialColorImpl> CREATOR = new Parcelable.Creator<MaterialColorImpl>() {
    @Override
    public MaterialColorImpl createFromParcel(Parcel source) {
      return new MaterialColorImpl(source);
    }

    @Override
    public MaterialColorImpl[] newArray(int size) {
      return new MaterialColorImpl[size];
    }
  };
  private final int color;

  public MaterialColorImpl() {
    this(Color.BLACK);
  }

  public MaterialColorImpl(int color) {
    this.color = color;
  }

  protected MaterialColorImpl(Parcel in) {
    this.color = in.readInt();
  }

  /**
   * @param dark whether to get the black text color instead of the white one
   * @return primary text color
   */
  public static int primaryTextColor(boolean dark) {
    int textColorPrimaryBase = dark ? Color.BLACK : Color.WHITE;
    // The (int) cast truncates: 255 * 0.87f gives 221.85, so dark text is black at alpha 221,
    // while light text keeps the full 255.
    int textColorPrimaryInverseAlpha = dark ? (int) (255 * 0.87f) : (int) (255 * 1.0f); // 87% black : 100% white
    return ColorHelper.withAlpha(textColorPrimaryBase, textColorPrimaryInverseAlpha);
  }

  /**
   * @param dark whether to get the black text color instead of the white one
   * @return secondary text color
   */
  public static int secondaryTextColor(boolean dark) {
    int textColorPrimaryBase = dark ? Color.BLACK : Color.WHITE;
    // The alphas are truncated as well: 255 * 0.54f gives 137 for black, and 255 * .7f gives 178
    // for white.
    int textColorSecondaryInverseAlpha = dark ? (int) (255 * 0.54f) : (int) (255 * .7f); // 54% black : 70% white
    return ColorHelper.withAlpha(textColorPrimaryBase, textColorSecondaryInverseAlpha);
  }

  public double getLuminance() {
    return ColorHelper.luminance(color);
  }

  public int getPrimaryTextColor() {
    return primaryTextColor(isDark());
  }

  @Override
  public int getSecondaryTextColor() {
    return secondaryTextColor(isDark());
  }


  /**
   * True means the color is light enough to need the black text variants. Above 0.54 both text
   * getters return black; at or below it they return white.
   */
  public boolean isDark() {
    return getLuminance() > 0.54D;
  }

  @Override
  public int getValue() {
    return this.color;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MaterialColorImpl colors = (MaterialColorImpl) o;

    return color == colors.color;

  }

  @Override
  public int hashCode() {
    return color;
  }

  @Override
  public String toString() {
    return ColorHelper.toColorString(color);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must stay in step with the Parcel constructor, which reads back this single int.
    dest.writeInt(this.color);
  }

}
