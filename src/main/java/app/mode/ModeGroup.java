/*
 * A named menu group with a title and icon resource, and the names of its sub-groups and modes in
 * display order. It is made through its Builder, whose arrays default to empty, so a group can
 * have no sub-groups or no modes.
 */
package app.mode;

import java.util.Arrays;
import java.util.List;

/**
 * A menu group: its sub-groups and its modes, by name.
 */
public class ModeGroup {

    public final String name;
    public final int title;
    public final int icon;
    public final List<String> groups;
    public final List<String> modes;

    public ModeGroup(Builder builder) {
        name = builder.name;
        title = builder.title;
        icon = builder.icon;
        // Arrays.asList wraps the builder's arrays without copying them. The lists are fixed-size,
        // and writes to those arrays after build show through.
        groups = Arrays.asList(builder.subGroups);
        modes = Arrays.asList(builder.modeNames);
    }

    public static class Builder {
        public final String name;
        public final int title;
        public final int icon;
        public String[] subGroups = {};
        public String[] modeNames = {};

        public Builder(String name, int title, int icon) {
            this.name = name;
            this.title = title;
            this.icon = icon;
        }

        public ModeGroup build() {
            return new ModeGroup(this);
        }
    }

    /**
     * modeCount playable modes, completedCount of them completed.
     */
    public static class GroupCounts {
        public final int modeCount;
        public final int completedCount;

        public GroupCounts(int modeCount, int completedCount) {
            this.modeCount = modeCount;
            this.completedCount = completedCount;
        }
    }
}
