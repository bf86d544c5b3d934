/*
 * Wraps an Item together with its config settings; equality and hashing use the item alone.
 */
package app.model;

import items.Item;
import items.ItemSettings;

public class ItemHolder {
    public Item item;
    public ItemSettings settings;

    public ItemHolder(Item item) {
        this.item = item;
        // Read once here, so a null item or config throws at this point, and later reassignments
        // of item.config.settings are not seen.
        settings = item.config.settings;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ItemHolder)) {
            return false;
        }

        ItemHolder other = (ItemHolder) obj;
        return item.equals(other.item);
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }
}
