/*
 * Identity transcoder that returns its input unchanged, shared as one instance for every type
 * argument.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
   private static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

   /**
    * The unchecked cast works for any Z because transcode only returns its argument.
    */
   public static <Z> ResourceTranscoder<Z, Z> get() {
      return (ResourceTranscoder<Z, Z>) INSTANCE;
   }

   @Override
   public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
      return toTranscode;
   }
}
