/*
 * Mirrors one output stream onto two targets: each write, flush or close is forwarded unchanged to
 * first and then to second.
 */
package app.io;

import java.io.IOException;
import java.io.OutputStream;

public final class TeeOutputStream extends OutputStream {
   private OutputStream first;
   private OutputStream second;

   public TeeOutputStream(OutputStream first, OutputStream second) {
      this.first = first;
      this.second = second;
   }

   /**
    * If first.close() throws, the exception leaves the method before second.close() runs, so
    * second stays open.
    */
   @Override
   public final void close() throws IOException {
      this.first.close();
      this.second.close();
   }

   @Override
   public final void flush() throws IOException {
      this.first.flush();
      this.second.flush();
   }

   @Override
   public final void write(byte[] bytes) throws IOException {
      this.first.write(bytes);
      this.second.write(bytes);
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      this.first.write(bytes, offset, length);
      this.second.write(bytes, offset, length);
   }

   /**
    * Each target applies OutputStream's rule of writing only the low eight bits of value.
    */
   @Override
   public final void write(int value) throws IOException {
      this.first.write(value);
      this.second.write(value);
   }
}
