/*
 * Converts a drawable resource to bytes by dispatching on its runtime class. A bitmap drawable has
 * its bitmap wrapped in a pool-backed resource and sent to the bitmap transcoder. A GIF drawable
 * is recast and sent to the GIF transcoder. Any other drawable yields null.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
   private final BitmapPool bitmapPool;
   private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
   private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

   public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
      this.bitmapPool = bitmapPool;
      this.bitmapTranscoder = bitmapTranscoder;
      this.gifTranscoder = gifTranscoder;
   }

   @Override
   public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
      Drawable drawable = toTranscode.get();
      if (drawable instanceof BitmapDrawable) {
         // A new BitmapResource backed by bitmapPool wraps the drawable's bitmap, and the bitmap
         // transcoder receives that wrapper rather than toTranscode.
         return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), this.bitmapPool), options);
      } else if (drawable instanceof GifDrawable) {
         return this.gifTranscoder.transcode(toGifResource(toTranscode), options);
      } else {
         // Callers must handle null for drawables that are neither bitmaps nor GIFs, such as a
         // ColorDrawable.
         return null;
      }
   }

   // Only called after the wrapped drawable was checked to be a GifDrawable.
   private static Resource<GifDrawable> toGifResource(Resource<Drawable> resource) {
      // The cast goes through the raw Resource type because Java rejects a direct cast from
      // Resource<Drawable> to Resource<GifDrawable>.
      return (Resource<GifDrawable>) (Resource) resource;
   }
}
