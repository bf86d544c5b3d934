/*
 * Encodes a bitmap resource into a byte array using a chosen compression format and quality,
 * defaulting to JPEG at quality 100. The input resource is recycled once it has been encoded.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
   private final Bitmap.CompressFormat format;
   private final int quality;

   public BitmapBytesTranscoder() {
      this(Bitmap.CompressFormat.JPEG, 100);
   }

   @Override
   public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Compress runs before recycle, so the bitmap is released only after its bytes are in out.
      // The returned BytesResource holds a fresh array copied from out.
      toTranscode.get().compress(this.format, this.quality, out);
      toTranscode.recycle();
      return new BytesResource(out.toByteArray());
   }

   public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
      this.format = format;
      this.quality = quality;
   }
}
