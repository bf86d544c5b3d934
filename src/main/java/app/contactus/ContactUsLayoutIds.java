/*
 * Holds one integer layout resource id, assigned once in a static initializer.
 */
package app.contactus;

public final class ContactUsLayoutIds {
	public static final int layoutId;

	static {
		layoutId = 2131492930;
	}
}
