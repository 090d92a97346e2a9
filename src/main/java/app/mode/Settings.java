/*
 * Holds the app's saved state in one process-wide object. Home calls load with its private
 * preferences at startup. The parsed JSON object and the preferences stay available for others to
 * read and write.
 */
package app.mode;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppLog;

/**
 * The app's saved state: one JSON object kept in the preferences under "data", plus the
 * "old_data_imported" flag. The JSON is empty until load.
 */
public final class Settings {

    private static final Settings INSTANCE = new Settings();

    public JSONObject json = new JSONObject();
    public SharedPreferences preferences;
    public boolean oldDataImported;

    public static Settings instance() {
        return INSTANCE;
    }

    public void load(SharedPreferences preferences) {
        this.preferences = preferences;
        oldDataImported = preferences.getBoolean("old_data_imported", false);
        // The JSON is reset before parsing, so a missing or unreadable "data" leaves it empty
        // instead of keeping state from an earlier load. A parse error is only logged.
        json = new JSONObject();
        String data = preferences.getString("data", null);
        if (data != null) try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            AppLog.error("Settings: bad data: %s", e.toString());
        }
    }
}
