/*
 * Holds one string, set by the constructor, on a field annotated FieldName with the value type.
 */
package annotated;

import json.FieldName;

public class TypedValue2 {
    @FieldName("type")
    private String type;

    public TypedValue2(String type) {
        this.type = type;
    }
}
