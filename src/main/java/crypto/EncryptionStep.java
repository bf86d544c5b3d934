package crypto;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

/**
 * One encryption pass: load plaintext with from, then call to for ciphertext.
 */
public interface EncryptionStep {

    // To transform a CipherPayload.plainBytes into a CipherPayload.cipherBytes
    byte[] to() throws CryptoException;

    // To populate a CipherPayload.plainBytes from external sources
    EncryptionStep from(byte[] input) throws CryptoException;
}
