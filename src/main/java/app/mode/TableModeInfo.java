/*
 * Describes a table: the name of the item list it shows and its columns in display order. Columns
 * are added one by one on the builder and frozen into an unmodifiable copy when the info is built.
 */
package app.mode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A table of the items of one list: a column per attribute.
 */
public class TableModeInfo extends ModeInfo {

    public final String dataName;
    public final List<Column> columns;

    public TableModeInfo(TableModeInfoBuilder<?> builder) {
        super(builder);
        dataName = builder.dataName;
        // The copy means columns added to the builder later do not change an info that is already
        // built. Their order is the order addColumn was called.
        columns = Collections.unmodifiableList(new ArrayList<>(builder.columns));
    }

    /**
     * sortArray is the string array that lists the column's texts in list order and sorts it, or
     * 0 when the column does not sort.
     */
    public static class Column {
        /**
         * Compared with TableMode.sortColumn to find the active sort column.
         */
        public final int id;
        /**
         * The item attribute whose resource fills the cell.
         */
        public final String attribute;
        public final int sortArray;
        public final int header;
        /**
         * headerViewId is the view in the table_header layout that shows the header text, and
         * viewId is the view in the table_row layout that shows this column's cell.
         */
        public final int headerViewId;
        public final int viewId;

        public Column(int id, String attribute, int sortArray, int header, int headerViewId,
                      int viewId) {
            this.id = id;
            this.attribute = attribute;
            this.sortArray = sortArray;
            this.header = header;
            this.headerViewId = headerViewId;
            this.viewId = viewId;
        }
    }

    public static class TableModeInfoBuilder<B extends TableModeInfoBuilder<B>>
            extends ModeInfoBuilder<B> {
        public String dataName;
        public final List<Column> columns = new ArrayList<>();

        public void addColumn(int id, String attribute, int sortArray, int header,
                              int headerViewId, int viewId) {
            columns.add(new Column(id, attribute, sortArray, header, headerViewId, viewId));
        }
    }
}
