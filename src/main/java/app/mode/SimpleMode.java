/*
 * A menu mode with no progress: its load, save and reset do nothing.
 */
package app.mode;

import org.json.JSONObject;

/**
 * A mode with no state: nothing to load, save or reset.
 */
public class SimpleMode extends Mode {

    public SimpleMode(SimpleModeInfo info) {
        super(info);
    }

    @Override
    public void load(JSONObject json) {
    }

    @Override
    public void save(JSONObject json) {
    }

    @Override
    public void resetAll() {
    }
}
