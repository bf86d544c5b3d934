/*
 * Encrypts plaintext held in a CipherPayload under a fixed key and parameter spec, mirroring
 * Decryptor. from() stores its input as the payload's plain bytes and returns this for chaining.
 * to() encrypts those bytes, writes the ciphertext back into the payload and returns it. The
 * payload is shared state, so after to() it holds both the plaintext and the matching ciphertext.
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

import app.util2.ByteUtils;

public class Encryptor implements EncryptionStep {
    public final Key key;
    public final AlgorithmParameterSpec params;
    public final CipherPayload payload;

    public Encryptor(final Key key,
                     final CipherPayload payload,
                     final AlgorithmParameterSpec params) {

        this.key = key;
        this.params = params;
        this.payload = payload;
    }

    private void encrypt() throws CryptoException {
        try {
            final Cipher encryptor = Cipher.getInstance(payload.getAlgorithm().getTransformation());
            encryptor.init(Cipher.ENCRYPT_MODE, this.key, this.params);
            // Reads the plain bytes set by from() or by an earlier setPlainBytes call. The result
            // replaces any cipher bytes already in the payload.
            payload.setCipherBytes(encryptor.doFinal(payload.getPlainBytes()));
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeyException
                | InvalidAlgorithmParameterException
                | BadPaddingException
                | IllegalBlockSizeException e) {
            throw new CryptoException("Fail to encrypt: " + e.getMessage());
        }
    }

    @Override
    public Encryptor from(final byte[] bytes) throws CryptoException {
        payload.setPlainBytes(ByteUtils.copyBytes(bytes));
        return this;
    }

    @Override
    public byte[] to() throws CryptoException {
        encrypt();
        return payload.getCipherBytes();
    }
}
