/*
 * Wraps a bitmap resource as a BitmapDrawable resource bound to the given Resources. It delegates
 * to Glide's LazyBitmapDrawableResource, which defers creating the drawable until it is requested.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
   private final Resources resources;

   public BitmapDrawableTranscoder(Resources resources) {
      // Rejects a null Resources at construction, so transcode never has to check it.
      this.resources = Preconditions.checkNotNull(resources);
   }

   @Override
   public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
      return LazyBitmapDrawableResource.obtain(this.resources, toTranscode);
   }
}
