/*
 * Base for an installable module: getGroup builds its mode group set through createGroup on the
 * first call and returns that same set afterwards.
 */
package app.mode;

import app.quiz.cantons.data.CantonHolderDataSource;

public abstract class Module {
    public CantonHolderDataSource dataSource;
    public ModeGroupSet group;

    public ModeGroupSet getGroup() {
        if (group == null)
            group = createGroup();
        return group;
    }

    public abstract CantonHolderDataSource createDataSource();
    public abstract ModeGroupSet createGroup();
}
