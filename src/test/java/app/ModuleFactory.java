/*
 * A minimal Module subclass for the loading test, which builds neither a data source nor a group
 * and returns null from both.
 */
package app;

import app.mode.ModeGroupSet;
import app.mode.Module;
import app.quiz.cantons.data.CantonHolderDataSource;

/** The module that ModuleHolder loads from the package "app" in EngineTest. */
public class ModuleFactory extends Module {
    public CantonHolderDataSource createDataSource() {
        return null;
    }

    public ModeGroupSet createGroup() {
        return null;
    }
}
