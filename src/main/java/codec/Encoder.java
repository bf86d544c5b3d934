/*
 * Turns bytes into a string, with four shared instances that mirror Decoder: Base64 and URL-safe
 * Base64, both without line breaks, UTF-8 text, and Base64Utils.encode.
 */
package codec;

import android.util.Base64;

import com.huawei.wisesecurity.kfs.exception.CodecException;

import java.nio.charset.StandardCharsets;

import app.util2.Base64Utils;

public interface Encoder {

    String encode(byte[] data) throws CodecException;

    /**
     * NO_WRAP drops the line breaks Android otherwise adds, but padding stays, so the bytes 0xFB
     * 0xFF give "+/8=".
     */
    Encoder base64NoWrap = new Encoder() {
        @Override
        public String encode(byte[] data) throws CodecException {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    };

    Encoder base64UrlNoWrap = new Encoder() {
        @Override
        public String encode(byte[] data) throws CodecException {
            // URL_SAFE swaps '+' and '/' for '-' and '_', so the same bytes give "-_8=".
            return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
        }
    };

    Encoder utf8 = new Encoder() {
        @Override
        public String encode(byte[] data) throws CodecException {
            return new String(data, StandardCharsets.UTF_8);
        }
    };

    Encoder delegating = new Encoder() {
        @Override
        public String encode(byte[] data) throws CodecException {
            // Null input returns null without reaching Base64Utils.
            if (data == null) {
                return null;
            }
            return Base64Utils.encode(data, false);
        }
    };
}
