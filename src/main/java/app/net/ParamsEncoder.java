/*
 * Collects string pairs through the nested Builder and renders them with encodeParams, which puts
 * the pair list at index 0 and the key list at index 1.
 */
package app.net;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ParamsEncoder {
    private Builder params;

    public ParamsEncoder(Builder builder) {
        this.params = builder;
    }

    /**
     * Returns the parameters as "key=value" pairs joined by '&amp;' and the keys joined by ';'.
     */
    public String[] encodeParams() {
        String[] strArr = new String[2];
        // Both strings come from one pass over the HashMap, so keys appear in the same order in
        // each, though not necessarily in put order.
        Iterator<Map.Entry<String, String>> it = this.params.values.entrySet().iterator();
        StringBuffer stringBuffer = new StringBuffer("");
        StringBuffer stringBuffer2 = new StringBuffer("");
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            stringBuffer.append(next.getKey());
            stringBuffer.append("=");
            stringBuffer.append(next.getValue());
            stringBuffer.append("&");
            stringBuffer2.append(next.getKey());
            stringBuffer2.append(";");
        }
        // Drops the trailing separator; with no entries both results are empty strings. For
        // example, a=1 and b=2 give a=1&b=2 and a;b, in map order.
        strArr[0] = TextUtils.isEmpty(stringBuffer) ? "" : stringBuffer.substring(0, stringBuffer.length() - 1);
        strArr[1] = TextUtils.isEmpty(stringBuffer2) ? "" : stringBuffer2.substring(0, stringBuffer2.length() - 1);
        return strArr;
    }

    public static final class Builder {
        Map<String, String> values = new HashMap<>(4);

        /**
         * A repeated key keeps only its last value.
         */
        public Builder put(String str, String str2) {
            this.values.put(str, str2);
            return this;
        }
    }
}
