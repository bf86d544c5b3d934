/*
 * Holds one literal int constant; code compiled against it keeps the old value until that code is
 * recompiled.
 */
package app.resources;

public class ResourceDimens {
    public static final int dimenValue = 238;
}
