/*
 * Declares an empty final class holding no fields, methods or behavior.
 */
package app.di;

public final class PlaceholderFortyFour {
}
