/*
 * Aliases for the R.id.label and R.id.hint view ids as constants.
 */
package app.ids;

import ro.quarevio.store.R;

public final class StringIds {

    public static final int LABEL_ID = R.id.label;

    public static final int HINT_ID = R.id.hint;
}
