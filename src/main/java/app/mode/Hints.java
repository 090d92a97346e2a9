/*
 * Keeps a process-wide hint count and writes it, the state of every cached mode and a version
 * number into shared preferences. The count is read from the settings JSON when the instance is
 * built and is kept within 0..MAX_HINTS. saveData is throttled: unless forced, it writes only when
 * saveImportanceCount is positive or more than ten minutes have passed since the last save, and it
 * resets both after each attempt.
 */
package app.mode;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppLog;

/**
 * A process-wide hint counter, kept within 0..MAX_HINTS. saveData persists it together with the
 * state of every cached mode.
 */
public final class Hints {

    private static final int MAX_HINTS = 99999997;

    public final b.o.m<Integer> hintsData;
    public long lastSaveTime;
    public int saveImportanceCount;

    public static final Hints INSTANCE = new Hints();

    public Hints() {
        hintsData = new b.o.m<>();
        JSONObject json = Settings.instance().json;
        // A missing "hints" key gives 30; a stored -5 becomes 0, and a value above MAX_HINTS
        // becomes MAX_HINTS.
        hintsData.i(Math.max(0, Math.min(json.optInt("hints", 30), MAX_HINTS)));
        lastSaveTime = SystemClock.elapsedRealtime();
        saveImportanceCount = 0;
    }

    public boolean hasHints(int cost) {
        return getHints() >= cost;
    }

    public void addHints(int count) {
        int hints = this.getHints() + count;
        // Clamping lets a negative count spend hints without going below zero: 3 plus -5 stores 0.
        hints = Math.max(0, Math.min(MAX_HINTS, hints));
        hintsData.i(hints);
    }

    public final int getHints() {
        Integer hints = hintsData.d();
        return hints == null ? 0 : hints;
    }

    public void saveData(boolean doNow) {
        // Ten minutes is 600000 ms of elapsed realtime. A call with doNow false, a zero count and
        // a last save four minutes ago returns without writing.
        if (!doNow && !(saveImportanceCount > 0 || SystemClock.elapsedRealtime() > lastSaveTime + 10 * 60 * 1000))
            return;

        JSONObject json = Settings.instance().json;
        try {
            json.put("hints", getHints());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonModes = json.optJSONObject("modes");
        // The label lets a failure to attach a new "modes" object skip the mode loop while the
        // preferences are still written.
        saveModes:
        {
            if (jsonModes == null) {
                jsonModes = new JSONObject();
                try {
                    json.put("modes", jsonModes);
                } catch (JSONException e) {
                    e.printStackTrace();
                    break saveModes;
                }
            }

            for (String mode : ModeFactory.modes.keySet()) {
                Mode modeInstance = ModeFactory.modes.get(mode);
                if (modeInstance != null) {
                    try {
                        JSONObject jsonMode = new JSONObject();
                        // Each mode writes into a fresh object that replaces its previous entry; a
                        // JSONException skips only that mode.
                        modeInstance.save(jsonMode);
                        jsonModes.put(mode, jsonMode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        Settings settings = Settings.instance();
        if (settings.preferences == null) {
            AppLog.error("saveData(): preferences == null");
        } else {
            try {
                settings.json.put("version", 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                settings.preferences.edit()
                        .putString("data", settings.json.toString())
                        .putBoolean("old_data_imported", settings.oldDataImported)
                        .apply();
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.error("saveData(): error");
            }
        }

        saveImportanceCount = 0;
        lastSaveTime = SystemClock.elapsedRealtime();
    }
}
