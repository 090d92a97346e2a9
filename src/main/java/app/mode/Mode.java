/*
 * The base of every menu mode. It holds the mode's info and defines how its progress is read from,
 * written to and cleared in a JSON object.
 */
package app.mode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mode of the menu: its info, and its progress saved as JSON.
 */
public abstract class Mode {

    public final ModeInfo info;

    public Mode(ModeInfo info) {
        this.info = info;
    }

    public abstract void load(JSONObject json) throws JSONException;

    public abstract void save(JSONObject json) throws JSONException;

    /**
     * Clears all progress.
     */
    public abstract void resetAll();
}
