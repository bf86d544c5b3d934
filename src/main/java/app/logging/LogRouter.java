package app.logging;

public class LogRouter {
    /**
     * Volatile so a printer swap is seen by all threads; the default passes every priority.
     */
    private static volatile LogPrinter sPrinter = new AndroidLogPrinter(0);


    public static LogPrinter getPrinter() {
        return LogRouter.sPrinter;
    }


    /**
     * Routes debug message through global {@link #sPrinter}
     *
     * @param tag Non-null tag
     * @param message Non-null message
     * @return Value returned by the printer
     */
    public static int debug(final String tag, final String message) {
        // Reads the printer once so a concurrent swap cannot split the call between two printers.
        final LogPrinter printer = getPrinter();
        return printer.d(tag, message);
    }
}
