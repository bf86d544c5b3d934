/*
 * Exposes five Transform instances, each created once when the class loads and reused by every
 * caller.
 */
package app.transform;

import app.transform.impl.BlurTransform;
import app.transform.impl.CenterCropTransform;
import app.transform.impl.CircleCropTransform;
import app.transform.impl.FitCenterTransform;
import app.transform.impl.RoundedCornersTransform;

public final class Transformers {
   /**
    * Each field is one shared instance, so any state held inside a transform is seen by all
    * callers.
    */
   public static final Transform centerCrop = new CenterCropTransform();
   public static final Transform fitCenter = new FitCenterTransform();
   public static final Transform circleCrop = new CircleCropTransform();
   public static final Transform roundedCorners = new RoundedCornersTransform();
   public static final Transform blur = new BlurTransform();
}
