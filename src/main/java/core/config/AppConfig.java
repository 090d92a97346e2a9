/*
 * Static settings read across the app: a settable slot for the root mode tree and a module lookup
 * that returns null.
 */
package core.config;

import app.mode.ModeGroupSet;
import app.mode.ModuleHolder;

/**
 * App-wide configuration: the root mode tree (installed by ModeFactory when null) and the
 * installed modules.
 */
public class AppConfig {

    public static ModeGroupSet rootGroups;

    /**
     * This app installs no modules.
     */
    public static ModuleHolder[] getModules() {
        return null;
    }
}
