/*
 * Turns a GIF drawable resource into bytes by copying the GifDrawable's backing ByteBuffer into a
 * new array. The input resource is not recycled.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
   @Override
   public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
      return new BytesResource(ByteBufferUtil.toBytes(toTranscode.get().getBuffer()));
   }
}
