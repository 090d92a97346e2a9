/*
 * Shows a TableMode as a header row over a list with one row per item of the mode's data list. The
 * mode is looked up by the name Home put in the arguments. Its sortColumn, changed by tapping a
 * sortable header, decides the row order each time showRows rebuilds the adapter. Each cell is
 * filled from the item attribute its column names, as a picture or as text. A row tap sends the
 * item's id to Home.showItemInfo.
 */
package app;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.asmolgam.switzerland.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import app.mode.ModeFactory;
import app.mode.TableMode;
import app.mode.TableModeInfo;
import app.quiz.cantons.data.CantonHolderDataSource;
import app.quiz.core.util.ResourceText;
import app.quiz.core.util.ViewUtils;
import app.widget.Item;

/**
 * The screen of a TableMode, named by the argument "mode": a header, then a row per item of its
 * list. Tapping a header that has a sort array sorts the rows by it; tapping a row shows the
 * item's info.
 */
public class TableFragment extends Fragment {

    public TableMode mode;
    public ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument "mode" is set by Home.openMode. The mode object comes from ModeFactory
        // rather than from this fragment, so the sort choice survives the fragment being
        // recreated.
        mode = (TableMode) ModeFactory.getMode(getArguments().getString("mode"));
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        View header = inflater.inflate(R.layout.table_header, root, false);
        for (TableModeInfo.Column column : mode.tableInfo.columns) {
            TextView title = header.findViewById(column.headerViewId);
            title.setText(column.header);
            // Only columns with a sort array get a listener. A tap stores the column's id in the
            // mode and rebuilds the whole adapter.
            if (column.sortArray != 0)
                title.setOnClickListener(v -> {
                    mode.sortColumn = column.id;
                    showRows();
                });
        }
        root.addView(header);
        list = new ListView(getActivity());
        // The fragment assumes its activity is Home. The id passed is the item's own id, not the
        // row position, so it stays right whichever order the rows are sorted in.
        list.setOnItemClickListener((parent, view, position, id) ->
                ((Home) getActivity()).showItemInfo(mode.tableInfo.dataName,
                        ((Item) parent.getItemAtPosition(position)).id));
        root.addView(list);
        showRows();
        return root;
    }

    /**
     * The list's items, sorted by the texts of the sort column's array.
     */
    public List<Item> getRows() {
        // The rows are a copy, so sorting never reorders the list held by CantonHolderDataSource.
        // When no column matches sortColumn, such as for 0, the list order is kept.
        List<Item> items = CantonHolderDataSource.INSTANCE.getList(mode.tableInfo.dataName).items;
        List<Item> rows = new ArrayList<>(items);
        for (TableModeInfo.Column column : mode.tableInfo.columns)
            if (column.id == mode.sortColumn && column.sortArray != 0) {
                String[] keys = getResources().getStringArray(column.sortArray);
                Collator collator = Collator.getInstance();
                // Each item's key is the array entry at the item's index in the unsorted list, so
                // the array needs one text per item in list order. For example, keys ["z","a","m"]
                // for items A, B, C give the rows B, C, A. The Collator uses the default locale's
                // rules.
                rows.sort((a, b) -> collator.compare(keys[items.indexOf(a)], keys[items.indexOf(b)]));
            }
        return rows;
    }

    void showRows() {
        list.setAdapter(new ArrayAdapter<Item>(getActivity(), 0, getRows()) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null)
                    view = LayoutInflater.from(getContext()).inflate(R.layout.table_row, parent, false);
                Item item = getItem(position);
                // Every column's view must exist in the row layout. Its view type must match the
                // attribute: kind 5 is sent to an ImageView, and any other kind to a TextView.
                for (TableModeInfo.Column column : mode.tableInfo.columns) {
                    View cell = view.findViewById(column.viewId);
                    int resource = item.getResource(column.attribute);
                    if (item.getKind(column.attribute) == 5)
                        ViewUtils.setImage(resource, (ImageView) cell, false);
                    else
                        ((TextView) cell).setText(ResourceText.getText(getContext(), resource));
                }
                return view;
            }
        });
    }
}
