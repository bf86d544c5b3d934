/*
 * Holds an algorithm, a key and a parameter spec, and turns them into encryption or decryption
 * steps. Builder collects the three values and sets the algorithm to AES by default. build()
 * refuses to produce a config without a key and a parameter spec. setIv chooses the spec type from
 * the algorithm set at that moment, so setAlgorithm must come before setIv. Each create method
 * wraps the algorithm in a new CipherPayload and passes it, with the key and spec, to Encryptor or
 * Decryptor.
 */
package crypto2;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

import app.util2.ByteUtils;
import crypto.CipherAlgorithm;
import crypto.CipherPayload;
import crypto.DecryptionStep;
import crypto.Decryptor;
import crypto.EncryptionStep;
import crypto.Encryptor;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

public class CipherConfig {
    public final CipherAlgorithm algorithm;
    public final Key key;
    public final AlgorithmParameterSpec parameterSpec;

    public CipherConfig(CipherAlgorithm algorithm, Key key, AlgorithmParameterSpec parameterSpec) {
        this.algorithm = algorithm;
        this.key = key;
        this.parameterSpec = parameterSpec;
    }

    public EncryptionStep createEncryptor() throws CryptoException {
        // Each call makes a new CipherPayload, so steps made from one config do not share payload
        // state; the key and spec objects are passed as held.
        CipherPayload cipherPayload = new CipherPayload();
        cipherPayload.setAlgorithm(algorithm);

        return new Encryptor(key, cipherPayload, parameterSpec);
    }

    public DecryptionStep createDecryptor() throws CryptoException {
        CipherPayload cipherPayload = new CipherPayload();
        cipherPayload.setAlgorithm(algorithm);

        return new Decryptor(key, cipherPayload, parameterSpec);
    }

    // builder
    public static class Builder {
        public CipherAlgorithm algorithm;
        public Key key;
        public AlgorithmParameterSpec parameterSpec;

        public Builder() {
            this.algorithm = CipherAlgorithm.of("AES");
        }

        public CipherConfig build() throws CryptoException {
            // Both values must be set. Until setIv has been called, parameterSpec is still null
            // and this throws CryptoException.
            if (this.key != null && this.parameterSpec != null) {
                return new CipherConfig(this.algorithm, this.key, this.parameterSpec);
            }
            throw new CryptoException("key | parameterSpec cannot be null");
        }

        public Builder setAlgorithm(CipherAlgorithm algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        /**
         * If setAlgorithm is called after this, the spec built for the earlier algorithm stays in
         * place.
         */
        public Builder setIv(byte[] iv) throws CryptoException {
            AlgorithmParameterSpec t;
            // ordinal 1 takes a plain IV, ordinal 2 a GCM spec with a 128-bit tag
            switch (this.algorithm.ordinal()) {
                case 1:
                    t = new IvParameterSpec(ByteUtils.copyBytes(iv));
                    break;
                case 2:
                    t = new GCMParameterSpec(128, ByteUtils.copyBytes(iv));
                    break;
                // Any other ordinal throws before the assignment below, so parameterSpec keeps its
                // previous value.
                default:
                    throw new CryptoException(
                            "unsupported cipher alg");
            }
            this.parameterSpec = t;
            return this;
        }

        public Builder setKey(Key key) {
            this.key = key;
            return this;
        }
    }
}
