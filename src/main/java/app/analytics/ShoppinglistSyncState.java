/*
 * Records which shopping lists and items changed during a sync. Each change is stored as a
 * SyncEntry that pairs an int state with the object, keyed by the object's r() value. Builder
 * collects entries through its put methods: state 2 for added, 4 for deleted and 1 for changed.
 * build() then hands its maps and firstSync flag to a new state object. collectByState filters
 * either map by state.
 */
package app.analytics;

import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.ShoppinglistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ShoppinglistSyncState extends EventBase {

    public static final String TAG = kr.a_2.a(ShoppinglistSyncState.class);

    /**
     * Wrapped with Collections.synchronizedMap so single put and get calls from different threads
     * are serialized; the lists map is built the same way.
     */
    public Map<String, SyncEntry<ShoppinglistItem>> items = Collections.synchronizedMap(new HashMap<String, SyncEntry<ShoppinglistItem>>());

    public Map<String, SyncEntry<Shoppinglist>> lists = Collections.synchronizedMap(new HashMap<String, SyncEntry<Shoppinglist>>());
    boolean firstSync = false;
    boolean isServer;

    public ShoppinglistSyncState(boolean isServer) {
        this.isServer = isServer;
    }

    /**
     * Walks every entry and copies out the values whose state matches, in HashMap iteration order
     * rather than insertion order. For example, entries a=2 and b=1 with state 2 give a list
     * holding only a's value, and an empty map gives an empty list.
     */
    public static <T> List<T> collectByState(Map<String, SyncEntry<T>> map, int state) {
        // Sized to the map, the most entries the result can hold.
        List<T> list = new ArrayList<>(map.size());
        for(Map.Entry<String, SyncEntry<T>> e: map.entrySet()) {
            // a state of 0 matches every entry
            if (e.getValue().getState() == state || state == 0) {
                list.add(e.getValue().getValue());
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return String.format(
                "%s[ isServer: %s, isFirstSync: %s, list.count: %s, item.count: %s ]", getEventName(), isServer, firstSync, lists.size(), items.size()
        );
    }

    public static class Builder {

        public Map<String, SyncEntry<ShoppinglistItem>> items = Collections.synchronizedMap(new HashMap<String, SyncEntry<ShoppinglistItem>>());

        public Map<String, SyncEntry<Shoppinglist>> lists = Collections.synchronizedMap(new HashMap<String, SyncEntry<Shoppinglist>>());
        public boolean firstSync = false;
        public boolean isServer;

        public ShoppinglistSyncState build() {
            ShoppinglistSyncState state = new ShoppinglistSyncState(isServer);
            // The built state shares the builder's maps instead of copying them, so puts made on
            // the builder after build() also show up in the returned state.
            state.items = items;
            state.lists = lists;
            state.firstSync = firstSync;
            return state;
        }

        public Builder(boolean isServer) {
            this.isServer = isServer;
        }

        public void putListAdded(Shoppinglist list) {
            // Entries are keyed by r(), so a second put for the same list replaces the first:
            // putListAdded then putListDeleted leaves one entry with state 4.
            lists.put(list.r(), new SyncEntry<Shoppinglist>(2, list));
        }

        public void putItemAdded(ShoppinglistItem item) {
            items.put(item.r(), new SyncEntry<ShoppinglistItem>(2, item));
        }

        public void putListDeleted(Shoppinglist list) {
            lists.put(list.r(), new SyncEntry<Shoppinglist>(4, list));
        }

        public void putItemDeleted(ShoppinglistItem item) {
            items.put(item.r(), new SyncEntry<ShoppinglistItem>(4, item));
        }

        public void putListChanged(Shoppinglist list) {
            lists.put(list.r(), new SyncEntry<Shoppinglist>(1, list));
        }

        public void putItemChanged(ShoppinglistItem item) {
            items.put(item.r(), new SyncEntry<ShoppinglistItem>(1, item));
        }

        public List<Shoppinglist> getAddedLists() {
            return ShoppinglistSyncState.collectByState(lists, 2);
        }

        public List<Shoppinglist> getChangedLists() {
            return ShoppinglistSyncState.collectByState(lists, 1);
        }

        public boolean hasChanges() {
            // True when either map has an entry or firstSync is set; a fresh builder reports
            // false.
            return !lists.isEmpty() || !items.isEmpty() || firstSync;
        }
    }

    public static class SyncEntry<T> {

        int state;
        T value;

        public SyncEntry(int state, T value) {
            this.state = state;
            this.value = value;
        }

        public int getState() {
            return state;
        }

        public T getValue() {
            return value;
        }
    }

}
