package crypto;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

/**
 * One decryption pass: load ciphertext with from, then call to for plaintext.
 */
public interface DecryptionStep {

    // To transform a CipherPayload.cipherBytes into a CipherPayload.plainBytes
    byte[] to() throws CryptoException;

    // To populate a CipherPayload.cipherBytes from external sources
    DecryptionStep from(byte[] input) throws CryptoException;
}
