/*
 * A mode whose only saved state is the id of the column its table is sorted by.
 */
package app.mode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A table mode. Its state is the id of the column that the rows are sorted by, 0 for list order.
 */
public class TableMode extends Mode {

    public final TableModeInfo tableInfo;
    public int sortColumn;

    public TableMode(TableModeInfo info) {
        super(info);
        tableInfo = info;
    }

    @Override
    public void load(JSONObject json) {
        // A missing "sort" key gives 0, the list order. A reset returns to the same value.
        sortColumn = json.optInt("sort", 0);
    }

    @Override
    public void save(JSONObject json) throws JSONException {
        json.put("sort", sortColumn);
    }

    @Override
    public void resetAll() {
        sortColumn = 0;
    }
}
