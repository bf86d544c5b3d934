package app.logging;

/**
 * Utility which prints current thread stack trace through a {@link LogPrinter}
 */
public class StackTraceLogger {



    private static void logElements(final LogPrinter printer, final String tag, final StackTraceElement[] elements,
                                    final int start, final int end) {
        // Clamping both bounds keeps out-of-range indices from throwing; start at or past end
        // prints nothing.
        final int realStart = Math.min(start, elements.length);
        final int realEnd = Math.min(end, elements.length);

        for (int i = realStart; i < realEnd; i++) {
            // Each element is printed at debug priority, so printers filtering debug print
            // nothing.
            printer.d(tag, String.valueOf(elements[i]));
        }
    }

    /**
     * Prints current thread stack trace elements in the log using the global printer.
     *
     * @param tag Log tag
     * @param start Index in the array of stack trace elements of starting log element
     * @param end Index of the last <strong>not</strong> printed element
     */
    public static void logCurrentStack(final String tag, final int start, final int end) {
        // Indices count from the top of the array, which includes getStackTrace and these logger
        // frames.
        logStackWith(LogRouter.getPrinter(), tag, start, end);
    }

    /**
     * Prints current thread stack trace elements using given printer.
     *
     * @param printer Printer to use
     * @param tag Log tag
     * @param start Index in the array of stack trace elements of starting log element
     * @param end Index of the last <strong>not</strong> printed element
     */
    public static void logStackWith(final LogPrinter printer, final String tag, final int start, final int end) {
        logElements(printer, tag, Thread.currentThread().getStackTrace(), start, end);
    }
}
