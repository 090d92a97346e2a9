/*
 * Wraps the given items in a list that cannot be changed, so callers can read and iterate it but
 * cannot add or remove items.
 */
package app.widget;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A fixed list of items, in the order given.
 */
public class ItemList {

    public final List<Item> items;

    public ItemList(Item... items) {
        this.items = Collections.unmodifiableList(Arrays.asList(items));
    }
}
