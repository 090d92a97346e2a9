/*
 * Loads a module lazily by reflection, creating the class ModuleFactory in packageName on the
 * first getModule and caching it.
 */
package app.mode;

public class ModuleHolder {
    public Module module;
    /** The package that holds the module's ModuleFactory class. */
    public String packageName;

    public Module getModule() {
        Module module = this.module;
        if (module != null)
            return module;

        try {
            // Any failure, including a missing class or a failed cast, is rethrown as
            // IllegalStateException, and nothing is cached, so the next call tries again.
            return this.module = (Module) Class.forName(packageName + ".ModuleFactory").newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IllegalStateException("Module is not installed: " + packageName + ": " + e.getLocalizedMessage());
        }
    }

}
