package app.logging;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementation of {@link LogPrinter} interface over {@link Log} printer. This implementations is
 * thread safe.
 */
public class AndroidLogPrinter implements LogPrinter {

    /**
     * Maximum length of a single printed chunk
     */
    private static final int CHUNK_LENGTH = 4000;

    /**
     * Uses the {@link Log} method of the given priority for printing with a throwable
     */
    private static int printThrowable(final int priority, @NonNull final String tag, @NonNull final String message,
                                      @NonNull final Throwable throwable) {
        // Unknown priorities print nothing and return 0.
        switch (priority) {
            case Log.ERROR:
                return Log.e(tag, message, throwable);
            case Log.WARN:
                return Log.w(tag, message, throwable);
            case Log.INFO:
                return Log.i(tag, message, throwable);
            case Log.DEBUG:
                return Log.d(tag, message, throwable);
            case Log.VERBOSE:
                return Log.v(tag, message, throwable);

            default:
                return 0;
        }
    }

    private static int printPlain(final int priority, @NonNull final String tag, @NonNull final String message) {
        switch (priority) {
            case Log.ERROR:
                return Log.e(tag, message);
            case Log.WARN:
                return Log.w(tag, message);
            case Log.INFO:
                return Log.i(tag, message);
            case Log.DEBUG:
                return Log.d(tag, message);
            case Log.VERBOSE:
                return Log.v(tag, message);

            default:
                return 0;
        }
    }

    /**
     * Works on any priority - prints message, chunks it in case of high length
     */
    private int printMessage(final int priority, @NonNull final String tag, @NonNull final String message,
                             @Nullable final Throwable throwable) {
        // Priorities below minPriority are dropped and count as 0.
        if (priority < minPriority)
            return 0;
        // Class-wide lock keeps chunks of one message together even across printer instances.
        synchronized (AndroidLogPrinter.class) {
            // message is OK to be printed
            if (message.length() > CHUNK_LENGTH) {
                int done = 0;
                // Example: 9000 chars gives amount 2 and chunks 0..2 of 4000, 4000, 1000 chars,
                // labelled "/2".
                final int amount = message.length() / CHUNK_LENGTH;
                // Inclusive bound: when the length is an exact multiple of 4000 the last chunk is
                // empty but still printed.
                for (int i = 0; i <= amount; i++) {
                    final int start = i * CHUNK_LENGTH;
                    final int end = ((i + 1) * CHUNK_LENGTH >= message.length()) ? message.length() : ((i + 1) * CHUNK_LENGTH);
                    final String chunk = String.format("[chunk %s/%s] %s", i, amount, message.substring(start, end));
                    // The throwable goes only with the last chunk so its trace follows the full
                    // text.
                    final int result = (i == amount && throwable != null) ?
                            printThrowable(priority, tag, chunk, throwable) :
                            printPlain(priority, tag, chunk);
                    // Returns the sum of the per-chunk results.
                    done += result;
                }
                return done;
            } else {
                return (throwable != null) ?
                        printThrowable(priority, tag, message, throwable) :
                        printPlain(priority, tag, message);
            }
        }
    }



    private final int minPriority;

    // region constructor

    /**
     * Constructor
     *
     * @param minPriority minimum priority to permit to printer. Everything less would be ignored (no exception raised)
     */
    public AndroidLogPrinter(final int minPriority) {
        this.minPriority = minPriority;
    }

    /**
     * Constructor of {@link AndroidLogPrinter} which supports only priority DEBUG+ (Verbose is ignored)
     */
    public AndroidLogPrinter() {
        // Log.DEBUG as minimum drops verbose messages.
        this(Log.DEBUG);
    }
    // endregion



    // region implementation of interface
    @Override
    public int verbose(@NonNull final String tag, @NonNull final String message) {
        return logWithoutThrowable(Log.VERBOSE, tag, message);
    }

    @Override
    public int d(@NonNull final String tag, @NonNull final String message) {
        return logWithoutThrowable(Log.DEBUG, tag, message);
    }

    @Override
    public int i(@NonNull final String tag, @NonNull final String message) {
        return logWithoutThrowable(Log.INFO, tag, message);
    }

    @Override
    public int w(@NonNull final String tag, @NonNull final String message) {
        return logWithoutThrowable(Log.WARN, tag, message);
    }

    @Override
    public int error(@NonNull final String tag, @NonNull final String message, @NonNull final Throwable throwable) {
        return printMessage(Log.ERROR, tag, message, throwable);
    }

    private int logWithoutThrowable(final int priority, @NonNull final String tag, @NonNull final String message) {
        return printMessage(priority, tag, message, null);
    }
    // endregion

}
