/*
 * Describes an entry for a type, with its own entries and a parent entry.
 */
package app.core3;

import app.model.Entry;

public interface ResourceEntry {
   ResourceEntry getParent();

   Entry[] getEntries();

   Class<?> getType();
}
