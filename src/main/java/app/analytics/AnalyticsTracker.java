/*
 * Keeps one nw.c_2 instance, created on the first getInstance call by passing the debug flag to
 * five builder setters and then calling a(). Every later call returns that cached instance.
 */
package app.analytics;

public class AnalyticsTracker {

    public static final String TAG = kr.a_2.a(AnalyticsTracker.class);

    private static nw.c_2 instance;
    private static boolean debug = false;

    private AnalyticsTracker() {
    }

    public static nw.c_2 getInstance() {
        if (instance == null) {
            nw.d_2 builder = nw.c_2.b();
            builder.f(debug);
            builder.c(debug);
            builder.b(debug);
            builder.e(debug);
            builder.d(debug);
            instance = builder
                    .a();
        }
        return instance;
    }

}
