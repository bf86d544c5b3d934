/*
 * Copies a byte array; null yields a new empty array.
 */
package app.util2;

public final class ByteUtils {
    public static byte[] copyBytes(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        return (byte[]) bArr.clone();
    }
}
