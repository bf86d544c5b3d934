package app.feedback;

import ro.quarevio.store.R;

public final class ViewIds2 {
    /**
     * Resource id of the customer feedback view's padding (a dimen; read from R, since Debian's
     * aapt numbers the dimen type differently from the hard-coded id).
     */
    public static final int firstView = R.dimen.customer_feedback_padding;
}
