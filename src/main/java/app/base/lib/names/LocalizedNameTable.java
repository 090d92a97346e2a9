/*
 * Keeps titles per language id as a sparse map from string id to title. It returns null where
 * either level has no entry.
 */
package app.base.lib.names;

import android.util.SparseArray;

/**
 * Titles per language: for each language id, a title per string id.
 */
public class LocalizedNameTable {

    private final SparseArray<SparseArray<String>> languages = new SparseArray<>();

    /**
     * Pairs ids[i] with titles[i].
     */
    public void addLanguage(int languageId, int[] ids, String[] titles) {
        // The ids and titles arrays are paired by index, so titles must be at least as long as
        // ids. A repeated id keeps its last title, and adding a language again replaces its whole
        // table.
        SparseArray<String> table = new SparseArray<>(ids.length);
        for (int i = 0; i < ids.length; i++)
            table.put(ids[i], titles[i]);
        languages.put(languageId, table);
    }

    /**
     * Returns null when the language or the string id has no title.
     */
    public String getTitle(int languageId, int stringId) {
        SparseArray<String> table = languages.get(languageId);
        return table == null ? null : table.get(stringId);
    }
}
