/*
 * Turns a string into bytes through one method, with four shared instances: standard Base64,
 * URL-safe Base64, UTF-8 text bytes, and a pass-through to Base64Utils.decode. Only the two Base64
 * variants wrap failures in CodecException.
 */
package codec;

import android.util.Base64;

import com.huawei.wisesecurity.kfs.exception.CodecException;

import java.nio.charset.StandardCharsets;

import app.util2.Base64Utils;

public interface Decoder {

    byte[] decode(String data) throws CodecException;

    Decoder base64 = new Decoder() {
        @Override
        public byte[] decode(String data) throws CodecException {
            // Failures such as bad padding, which android.util.Base64 rejects with
            // IllegalArgumentException, become a CodecException carrying the original message; for
            // example, "Zm9v" decodes to the bytes of "foo".
            try {
                return Base64.decode(data, Base64.DEFAULT);
            } catch (Exception e) {
                throw new CodecException("Base64 decode fail : " + e.getMessage());
            }
        }
    };

    Decoder base64Url = new Decoder() {
        @Override
        public byte[] decode(String data) throws CodecException {
            // URL_SAFE expects '-' and '_' in place of '+' and '/'.
            try {
                return Base64.decode(data, Base64.URL_SAFE);
            } catch (Exception e) {
                throw new CodecException("Base64 decode fail : " + e.getMessage());
            }
        }
    };

    Decoder utf8 = new Decoder() {
        @Override
        public byte[] decode(String data) throws CodecException {
            // A null argument throws NullPointerException here, not CodecException.
            return data.getBytes(StandardCharsets.UTF_8);
        }
    };

    Decoder delegating = new Decoder() {
        @Override
        public byte[] decode(String data) throws CodecException {
            return Base64Utils.decode(data);
        }
    };
}
