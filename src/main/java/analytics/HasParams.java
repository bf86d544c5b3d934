/*
 * Contract for anything that exposes its parameters as an ordered string-to-string map.
 */
package analytics;

import java.util.LinkedHashMap;

public interface HasParams {
    LinkedHashMap<String, String> getParams();
}
