/*
 * Declares a lookup that maps a class to its ResourceEntry.
 */
package app.core3;

public interface EntryResolver {
   ResourceEntry resolve(Class<?> type);
}
