/*
 * Reads input streams into byte arrays. readFully fills a caller-supplied array until it is full
 * or the stream ends. readToByteArray drains a whole stream through the private copy loop into a
 * growing array.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
   private static int BUFFER_SIZE = 512;

   /**
    * Returns the count actually read, so a short count means the stream ended early: a 10-byte
    * buffer over a 4-byte stream returns 4. An empty buffer returns 0 without reading.
    */
   public static int readFully(InputStream stream, byte[] buffer) throws IOException {
      int length = buffer.length;

      int offset;
      int read;
      for(offset = 0; offset < length; offset += read) {
         read = stream.read(buffer, offset + 0, length - offset);
         if (read < 0) {
            break;
         }
      }

      return offset;
   }

   /**
    * Copies in 512-byte chunks until read reports end of stream, and writes only the bytes each
    * read returned.
    */
   private static void copy(InputStream in, OutputStream out) throws IOException {
      int bufferSize = BUFFER_SIZE;
      byte[] buffer = new byte[bufferSize];

      while(true) {
         int read = in.read(buffer, 0, bufferSize);
         if (read < 0) {
            return;
         }

         out.write(buffer, 0, read);
      }
   }

   public static byte[] readToByteArray(InputStream stream) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      copy(stream, out);
      return out.toByteArray();
   }
}
