/*
 * Indexes a fixed array of mode groups by name, where a later group with the same name replaces an
 * earlier one. getNames unites the groups' mode names on its first call and returns that same set
 * afterwards.
 */
package app.mode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ModeGroupSet {
    public final Map<String, ModeGroup> groups;
    public Set<String> cachedNames;

    public ModeGroupSet(ModeGroup[] groups) {
        this.groups = new HashMap<>(groups.length);
        for (ModeGroup modeGroup: groups) {
            this.groups.put(modeGroup.name, modeGroup);
        }
    }

    public Iterable<String> getNames() {
        if (cachedNames == null) {
            cachedNames = new HashSet<>();
            for (ModeGroup modeGroup : groups.values())
                cachedNames.addAll(modeGroup.modes);
        }
        return cachedNames;
    }
}
