package app.logging;

import androidx.annotation.NonNull;

/**
 * Interface for simple logging to the console / file / LogCat / anywhere
 */
public interface LogPrinter {

    /**
     * Each method returns the printer's result; implementations may return 0 when nothing is
     * printed.
     */
    int verbose(@NonNull String tag, @NonNull String message);

    int d(@NonNull String tag, @NonNull String message);

    int i(@NonNull String tag, @NonNull String message);

    int w(@NonNull String tag, @NonNull String message);

    int error(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable);
}
