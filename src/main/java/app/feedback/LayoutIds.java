package app.feedback;

import ro.quarevio.store.R;

public final class LayoutIds {
    /**
     * Resource ids of the smiley rating animation's timing (integers, in ms): the step time
     * (the sweep takes ten steps) and the start delay. Read from R, since Debian's aapt numbers
     * the integer type differently from the hard-coded ids.
     */
    public static final int firstLayout = R.integer.smiley_rating_animation_step;
    public static final int secondLayout = R.integer.smiley_rating_animation_delay;
}
