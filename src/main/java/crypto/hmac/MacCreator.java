/*
 * Holds a MAC algorithm and key so that callers can create Mac objects on demand. The nested
 * Builder collects both values, starts from an HMAC algorithm and refuses to build without a key.
 * Each createMac call wraps the stored key in a new MacImpl with fresh MacOptions that carry only
 * the algorithm.
 */
package crypto.hmac;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

import crypto.mac.Mac;
import crypto.mac.MacAlgorithm;
import crypto.mac.MacImpl;
import crypto.mac.MacOptions;

public class MacCreator {
    public final MacAlgorithm algorithm;
    public final Key key;

    public MacCreator(MacAlgorithm macAlgorithm, Key key) {
        this.algorithm = macAlgorithm;
        this.key = key;
    }

    public Mac createMac() throws CryptoException {
        MacOptions macOptions = new MacOptions();
        macOptions.setAlgorithm(this.algorithm);
        return new MacImpl(this.key, macOptions, null);
    }

    public static class Builder {
        public MacAlgorithm algorithm = MacAlgorithm.of("HMAC");
        public Key key;

        public MacCreator build() throws CryptoException {
            // A null key ends the build with CryptoException, so every MacCreator built here holds
            // a key.
            if (this.key != null) {
                return new MacCreator(this.algorithm, this.key);
            }
            throw new CryptoException("key cannot be null");
        }

        public Builder setAlgorithm(MacAlgorithm macAlgorithm) {
            this.algorithm = macAlgorithm;
            return this;
        }

        /**
         * The key spec records the algorithm name current at this call. setAlgorithm must
         * therefore run first: calling it afterwards changes the creator's algorithm but not the
         * name inside the key.
         */
        public Builder setKey(byte[] bArr) {
            this.key = new SecretKeySpec(bArr, this.algorithm.getName());
            return this;
        }
    }
}
