/*
 * Hands out the item lists by data name, and the names table. Each list and the table is created
 * on first request and cached in its own field, so every caller gets the same instance. Other
 * code, such as TableFragment.getRows, relies on that when it looks items up by position.
 */
package app.quiz.cantons.data;

import app.locale.cantons.CantonMapList;
import app.locale.cantons.CantonsFullList;
import app.locale.cantons.CapitalList;
import app.locale.cantons.RegionList;
import app.locale.cantons.SwissCantonNames;
import app.widget.ItemList;

/**
 * Serves the item lists by data name, and the table of Wikipedia titles. Each is built once.
 */
public class CantonHolderDataSource {

    public static final CantonHolderDataSource INSTANCE = new CantonHolderDataSource();

    private ItemList maps, coats, capitals, all;
    private SwissCantonNames names;

    public ItemList getList(String dataName) {
        // An unknown name throws IllegalArgumentException, and a null name makes the switch on a
        // String throw NullPointerException.
        switch (dataName) {
            case "Data_Maps":
                return maps != null ? maps : (maps = new CantonMapList());
            case "Data_Coats":
                return coats != null ? coats : (coats = new RegionList());
            case "Data_Capitals":
                return capitals != null ? capitals : (capitals = new CapitalList());
            case "Data_All":
                return all != null ? all : (all = new CantonsFullList());
        }
        throw new IllegalArgumentException("CantonHolderDataSource: bad data name: " + dataName);
    }

    public SwissCantonNames getNames() {
        return names != null ? names : (names = new SwissCantonNames());
    }
}
