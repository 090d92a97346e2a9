/*
 * Defines the quiz menu as five ModeGroup objects, built once in a static block and shared by
 * every QuizModes instance. It also holds string arrays of attribute keys that match the keys
 * served by the item classes, such as "name", "picture", "state", "capital", "coat" and "map".
 * Group 0 is a main menu that refers to groups 1 to 4 by name. Groups 1 to 4 each list their own
 * mode-name strings.
 */
package app.quiz.cantons;

import com.asmolgam.switzerland.R;

import app.mode.ModeGroup;
import app.mode.ModeGroupSet;

public class QuizModes extends ModeGroupSet {

    /**
     * Hands the shared static array to the superclass, so all instances see the same ModeGroup
     * objects.
     */
    public QuizModes() {
        super(modes);
    }


    /**
     * The keys "name" and "picture" match PictureMapItem, where "picture" is the MapArea of kind
     * 4.
     */
    public static final String[] MAPS_CANTON =
        {"name"};
    public static final String[] MAPS_MAP =
        {"picture"};
    /**
     * Same content as MAPS_CANTON but a separate array object, so editing one leaves the other
     * unchanged.
     */
    public static final String[] COATS_CANTON =
        {"name"};
    public static final String[] COATS_COAT =
        {"picture"};

    /**
     * "name" and "state" match NamedStateItem, where the name is the "_c" string and the state is
     * the canton string.
     */
    public static final String[] CAPITALS_CAPITAL =
        {"name"};
    public static final String[] CAPITALS_CANTON =
        {"state"};

    public static final String[] FLASHCARDS =
        {"name", "picture"};
    public static final String[] CAPITALS_FLASHCARDS =
        {"name", "state"};

    /**
     * These are the same keys as ALL_QUESTIONS without "map"; "capital", "state" and "coat" are
     * served as resources by CantonItem.
     */
    public static final String[] ALL_ANSWERS =
        {"capital", "state",
        "coat"};
    public static final String[] ALL_QUESTIONS =
        {"capital", "state",
        "map", "coat"};

    /**
     * Assigned exactly once, in the static block below, after all five slots are filled.
     */
    public static final ModeGroup[] modes;

    static {
        // The size 5 must match the number of groups filled in below; a leftover slot would stay
        // null.
        ModeGroup[] groups = new ModeGroup[5];
        // The main menu passes 0 as its third builder argument, while the other four groups pass a
        // drawable resource.
        ModeGroup.Builder mainMenu = new ModeGroup.Builder("MainMenu", R.string.app_name,
            0);
        // These four strings equal the names given to the builders for groups 1 to 4. Renaming a
        // group means changing its name both here and in its builder.
        mainMenu.subGroups = new String[]{"Maps", "Capitals", "Coats", "All"};
        mainMenu.modeNames = new String[]{"MainTable"};
        groups[0] = mainMenu.build();
        ModeGroup.Builder maps = new ModeGroup.Builder("Maps", R.string.Maps_mode,
            R.drawable.group_maps);
        maps.modeNames = new String[]{"MapsMultiple", "MapsEasy", "MapsTime",
            "MapsHard", "MapsFlashcards"};
        groups[1] = maps.build();
        ModeGroup.Builder capitals = new ModeGroup.Builder("Capitals", R.string.Capitals_mode,
            R.drawable.group_capitals);
        // The Capitals and Coats groups each list eight mode names with the same suffix pattern,
        // while Maps lists five.
        capitals.modeNames = new String[]{"CapitalsMultiple", "CapitalsMultiplePics",
            "CapitalsEasy", "CapitalsSequential", "CapitalsTime",
            "CapitalsTimePics", "CapitalsHard", "CapitalsFlashcards"};
        groups[2] = capitals.build();
        ModeGroup.Builder coats = new ModeGroup.Builder("Coats", R.string.Coats,
            R.drawable.group_coats);
        coats.modeNames = new String[]{"CoatsMultiple", "CoatsMultiplePics",
            "CoatsEasy", "CoatsSequential", "CoatsTime",
            "CoatsTimePics", "CoatsHard", "CoatsFlashcards"};
        groups[3] = coats.build();
        ModeGroup.Builder all = new ModeGroup.Builder("All", R.string.Multiple_mode,
            R.drawable.group_all);
        // This group mixes "AllMultiple" and "AllTime" with "MainFlashcards", whose prefix differs
        // from the group name.
        all.modeNames = new String[]{"AllMultiple", "AllTime", "MainFlashcards"};
        groups[4] = all.build();
        // Publishing the local array only at the end sets the static field in a single step, after
        // every element has been built.
        modes = groups;
    }

}
