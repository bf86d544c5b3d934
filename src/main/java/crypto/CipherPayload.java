/*
 * Holds the plaintext, the ciphertext and the Algorithm that Encryptor and Decryptor share. The
 * getters and setters route every byte array through ByteUtils.copyBytes, while the public fields
 * can be read or written directly without it.
 */
package crypto;

import app.util2.ByteUtils;

public class CipherPayload {
    public byte[] plainBytes;

    public byte[] cipherBytes;

    public Algorithm algorithm = Algorithm.UNKNOWN;

    public Algorithm getAlgorithm() {
        return algorithm;
    }

    public byte[] getCipherBytes() {
        return ByteUtils.copyBytes(cipherBytes);
    }

    public byte[] getPlainBytes() {
        return ByteUtils.copyBytes(plainBytes);
    }

    public void setAlgorithm(Algorithm value) {
        algorithm = value;
    }

    public void setCipherBytes(byte[] bytes) {
        cipherBytes = ByteUtils.copyBytes(bytes);
    }

    public void setPlainBytes(byte[] bytes) {
        plainBytes = ByteUtils.copyBytes(bytes);
    }
}
