/*
 * Abstract store for records of type T: subclasses supply loading, saving and deleting, and
 * replace() combines a bulk save with a bulk delete.
 */
package app.data3;

import java.util.List;

public abstract class Repository<T> {

    public abstract List<T> loadAll();

    public abstract void save(T newRecord);

    public abstract void delete(T record);

    public abstract void saveAll(List<T> newRecords);

    public abstract void delete(List<T> records);

    public void replace(List<T> recordsToSave, List<T> recordsToDelete) {
        // Saves run before deletes, so if delete throws, the saved records are already written.
        saveAll(recordsToSave);
        delete(recordsToDelete);
    }

}
