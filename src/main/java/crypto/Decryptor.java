/*
 * Decrypts the ciphertext held in a CipherPayload using a fixed key and parameter spec. from()
 * stores its input as the payload's cipher bytes and returns this, and to() then builds a Cipher
 * from the payload's algorithm and returns the decrypted bytes. The payload's algorithm must be
 * set before to() is called. from() must run first unless the payload already holds ciphertext.
 */
package crypto;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Decryptor implements DecryptionStep {
    public final Key key;
    public final AlgorithmParameterSpec params;
    public final CipherPayload payload;

    public Decryptor(final Key symKey,
                     final CipherPayload payload,
                     final AlgorithmParameterSpec params) {

        this.key = symKey;
        this.params = params;
        this.payload = payload;
    }

    private byte[] decrypt() throws CryptoException {
        try {
            // A new Cipher is created on each call, so repeated to() calls share no cipher state.
            final Cipher decryptor = Cipher.getInstance(payload.getAlgorithm().getTransformation());
            decryptor.init(Cipher.DECRYPT_MODE, this.key, this.params);
            return decryptor.doFinal(payload.getCipherBytes());
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeyException
                | InvalidAlgorithmParameterException
                | BadPaddingException
                | IllegalBlockSizeException e) {
            // Every checked JCA failure becomes a CryptoException that carries only the underlying
            // message.
            throw new CryptoException("Fail to decrypt: " + e.getMessage());
        }
    }

    @Override
    public Decryptor from(final byte[] bytes) throws CryptoException {
        payload.setCipherBytes(bytes);
        return this;
    }

    @Override
    public byte[] to() throws CryptoException {
        return decrypt();
    }
}
