/*
 * Holds one integer style resource id, assigned once in a static initializer.
 */
package app.contactus;

public final class ContactUsStyleIds {
	public static final int styleId;

	static {
		styleId = 2131820832;
	}
}
