/*
 * Builds each quiz or table mode on its first request from a fixed table of settings keyed by mode
 * name, restores its saved state from the settings JSON, and caches it in modes for later calls
 * and for saving. The static initializer runs first. It fixes the root group set and indexes which
 * installed module owns each group and mode name. getMode and getGroup use those indexes to pick
 * the owning module's group set, falling back to the root set. The group walks (loadGroup,
 * containsMode, countGroup) recurse through nested group names and build every mode they reach.
 */
package app.mode;

import com.asmolgam.switzerland.R;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import app.AppLog;
import app.quiz.BaseQuizMode;
import app.quiz.FlashcardMode;
import app.quiz.LetterMode;
import app.quiz.Quiz;
import app.quiz.QuizMode;
import app.quiz.QuizOptions;
import app.quiz.cantons.QuizModes;
import app.state.GameState;
import core.config.AppConfig;

@SuppressWarnings("SameParameterValue")
public class ModeFactory {

    /**
     * Holds the modes built so far, keyed by the name passed to getMode. Hints.saveData saves
     * every entry, so a mode that was never requested is never saved.
     */
    public static final HashMap<String, Mode> modes = new HashMap<>();
    /**
     * Maps a group name to the installed module whose group set defines it; a name absent here
     * resolves against rootGroups.
     */
    public static final HashMap<String, ModuleHolder> groupModules = new HashMap<>();
    /**
     * Maps a mode name to its owning module in the same way; getMode uses it to choose which group
     * set to cast to QuizModes.
     */
    public static final HashMap<String, ModuleHolder> modeModules = new HashMap<>();
    public static final ModeGroupSet rootGroups;

    static {
        // A QuizModes is created only when AppConfig.rootGroups is still null as this class
        // initializes, so any other root set has to be assigned before ModeFactory is first
        // touched.
        if (AppConfig.rootGroups == null)
            AppConfig.rootGroups = new QuizModes();
        rootGroups = AppConfig.rootGroups;

        ModuleHolder[] modules = AppConfig.getModules();
        // A null or empty module list leaves both maps empty, so every lookup then falls back to
        // rootGroups.
        if (modules != null && modules.length > 0) {
            // each installed module's groups and modes are looked up in its own group set
            for (ModuleHolder module : modules) {
                ModeGroupSet group = module.getModule().getGroup();
                // Group names come from the map keys and mode names from getNames, which unites
                // the modes of all groups in the set; a name defined by two modules maps to the
                // later one.
                for (String name : group.groups.keySet())
                    groupModules.put(name, module);
                for (String name : group.getNames())
                    modeModules.put(name, module);
            }
        }
    }

    /**
     * Resets every mode of each installed module, then every mode of the root set, building and
     * loading any that were not cached yet; a name listed in both is reset twice.
     */
    public static void resetAll() {
        ModuleHolder[] modules = AppConfig.getModules();
        if (modules != null) {
            for (ModuleHolder module : modules) {
                GameState.getInstance();
                for (String name : module.getModule().getGroup().getNames()) {
                    // getMode throws IllegalArgumentException for a name without a case below,
                    // which stops the remaining resets.
                    getMode(name).resetAll();
                }
            }
        }

        for (String name: rootGroups.getNames()) {
            if (modeModules.get(name) != null)
                GameState.getInstance();
            getMode(name).resetAll();
        }
    }

    /**
     * Walks depth-first, handling subgroups before this group's own modes, and builds and resets
     * each mode. Group nesting has to be acyclic, or the recursion never ends.
     */
    public static void loadGroup(ModeGroup group) {
        for (String groupName: group.groups)
            loadGroup(getGroup(groupName));
        for (String modeName: group.modes) {
            Mode mode = getMode(modeName);
            mode.resetAll();
        }
    }

    public static ModeGroup getGroup(String name) {
        ModuleHolder holder = groupModules.get(name);
        // Only the set of the module that owns the name is searched, or rootGroups when no module
        // owns it, so a group defined only in another set is not found.
        ModeGroup group = (holder != null ? holder.getModule().getGroup() : rootGroups).groups.get(name);
        if (group == null)
            throw new IllegalArgumentException("ModeFactory: bad group name: " + name);
        return group;
    }

    /**
     * Returns the cached instance when there is one. Otherwise it builds the mode info for the
     * name, wraps it in the matching mode class, loads any saved state and caches the result.
     */
    public static Mode getMode(String name) {
        Mode mode = modes.get(name);
        if (mode != null)
            return mode;

        ModuleHolder holder = modeModules.get(name);
        // The cast requires the chosen group set to be a QuizModes; any other ModeGroupSet
        // subclass makes it throw ClassCastException before the name is even checked.
        QuizModes quizModes = (QuizModes) (holder != null ? holder.getModule().getGroup() : rootGroups);
        Objects.requireNonNull(quizModes);

        ModeInfo info;

        // The builder is used raw, so each case fills in the shared fields and calls build to get
        // a ModeInfo.
        QuizOptions.QuizBuilder builder;

        switch (name) {
            // Maps
            case "MapsEasy":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "MapsEasy";
                builder.dataName = "Data_Maps";
                builder.quizType = Quiz.QuizType.LETTER_EASY;
                // Labels are what a question shows and options are the answers offered; here the
                // map labels are paired with canton options.
                builder.setDataLabels(QuizModes.MAPS_MAP);
                builder.setDataOptions(QuizModes.MAPS_CANTON);
                // The Easy and Hard letter modes share 5 options, padding 0 and repeatCount 5, and
                // differ only in quiz type, title and icon.
                builder.numOptions = 5;
                builder.padding = 0;
                builder.repeatCount = 5;
                builder.title = R.string.Easy;
                builder.icon = R.drawable.mode_maps_easy;
                info = builder.build();
                break;
            case "MapsHard":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "MapsHard";
                builder.dataName = "Data_Maps";
                builder.quizType = Quiz.QuizType.LETTER_HARD;
                builder.setDataLabels(QuizModes.MAPS_MAP);
                builder.setDataOptions(QuizModes.MAPS_CANTON);
                builder.numOptions = 5;
                builder.padding = 0;
                builder.repeatCount = 5;
                builder.title = R.string.Hard;
                builder.icon = R.drawable.mode_maps_hard;
                info = builder.build();
                break;
            case "MapsMultiple":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "MapsMultiple";
                builder.dataName = "Data_Maps";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                // Only the two map choice modes add NO_QUESTION_ANIMATION; the coats, capitals and
                // combined choice modes leave it off.
                builder.options.add(Quiz.QuizOption.NO_QUESTION_ANIMATION);
                builder.setDataLabels(QuizModes.MAPS_MAP);
                builder.setDataOptions(QuizModes.MAPS_CANTON);
                // The Multiple modes offer 12 options and set no timeTarget or
                // maxCountAtCorrectLevel, so builder defaults apply.
                builder.numOptions = 12;
                builder.title = R.string._4_Cantons;
                builder.icon = R.drawable.mode_maps_multiple;
                info = builder.build();
                break;
            case "MapsTime":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "MapsTime";
                builder.dataName = "Data_Maps";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                builder.options.add(Quiz.QuizOption.NO_QUESTION_ANIMATION);
                builder.setDataLabels(QuizModes.MAPS_MAP);
                builder.setDataOptions(QuizModes.MAPS_CANTON);
                // 60*1000 is 60000 ms, one minute. The timed variants also cap
                // maxCountAtCorrectLevel at 25.
                builder.timeTarget = 60*1000;
                builder.numOptions = 12;
                builder.maxCountAtCorrectLevel = 25;
                builder.title = R.string._4_Cantons___1_Minute;
                builder.icon = R.drawable.mode_maps_time;
                info = builder.build();
                break;
            case "MapsFlashcards":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "MapsFlashcards";
                builder.dataName = "Data_Maps";
                builder.quizType = Quiz.QuizType.FLASHCARD;
                builder.setDataLabels(QuizModes.FLASHCARDS);
                builder.setDataOptions(QuizModes.FLASHCARDS);
                builder.numOptions = 5;
                builder.padding = 0;
                builder.options.add(Quiz.QuizOption.SHOW_TITLE);
                // Every Flashcards mode sets maxCountAtCorrectLevel to -1, and each adds
                // SHOW_TITLE.
                builder.maxCountAtCorrectLevel = -1;
                builder.title = R.string.Flashcards;
                builder.icon = R.drawable.mode_flip;
                info = builder.build();
                break;
            // Coats of arms
            case "CoatsEasy":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CoatsEasy";
                builder.dataName = "Data_Coats";
                builder.quizType = Quiz.QuizType.LETTER_EASY;
                builder.setDataLabels(QuizModes.COATS_COAT);
                builder.setDataOptions(QuizModes.COATS_CANTON);
                builder.numOptions = 5;
                builder.padding = 0;
                builder.repeatCount = 5;
                builder.title = R.string.Easy;
                builder.icon = R.drawable.mode_coats_easy;
                info = builder.build();
                break;
            case "CoatsHard":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CoatsHard";
                builder.dataName = "Data_Coats";
                builder.quizType = Quiz.QuizType.LETTER_HARD;
                builder.setDataLabels(QuizModes.COATS_COAT);
                builder.setDataOptions(QuizModes.COATS_CANTON);
                builder.numOptions = 5;
                builder.padding = 0;
                builder.repeatCount = 5;
                builder.title = R.string.Hard;
                builder.icon = R.drawable.mode_coats_hard;
                info = builder.build();
                break;
            case "CoatsMultiple":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CoatsMultiple";
                builder.dataName = "Data_Coats";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                builder.setDataLabels(QuizModes.COATS_COAT);
                builder.setDataOptions(QuizModes.COATS_CANTON);
                builder.numOptions = 12;
                builder.title = R.string._4_Cantons;
                builder.icon = R.drawable.mode_coats_multiple;
                info = builder.build();
                break;
            case "CoatsMultiplePics":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CoatsMultiplePics";
                builder.dataName = "Data_Coats";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                // The Pics variants swap labels and options, so a canton name is shown and coats
                // are offered as answers.
                builder.setDataLabels(QuizModes.COATS_CANTON);
                builder.setDataOptions(QuizModes.COATS_COAT);
                builder.numOptions = 12;
                builder.title = R.string._4_Coats;
                builder.icon = R.drawable.mode_coats_multiple_pics;
                info = builder.build();
                break;
            case "CoatsTime":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CoatsTime";
                builder.dataName = "Data_Coats";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                builder.setDataLabels(QuizModes.COATS_COAT);
                builder.setDataOptions(QuizModes.COATS_CANTON);
                builder.timeTarget = 60*1000;
                builder.numOptions = 12;
                builder.maxCountAtCorrectLevel = 25;
                builder.title = R.string._4_Cantons___1_Minute;
                builder.icon = R.drawable.mode_coats_time;
                info = builder.build();
                break;
            case "CoatsTimePics":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CoatsTimePics";
                builder.dataName = "Data_Coats";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                builder.setDataLabels(QuizModes.COATS_CANTON);
                builder.setDataOptions(QuizModes.COATS_COAT);
                builder.timeTarget = 60*1000;
                builder.numOptions = 12;
                builder.maxCountAtCorrectLevel = 25;
                builder.title = R.string._4_Coats___1_Minute;
                builder.icon = R.drawable.mode_coats_time_pics;
                info = builder.build();
                break;
            case "CoatsSequential":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CoatsSequential";
                builder.dataName = "Data_Coats";
                // The Sequential modes use 15 options with maxCountAtCorrectLevel 5, and they are
                // the only ones given SEQUENTIAL_CHOICE.
                builder.quizType = Quiz.QuizType.SEQUENTIAL_CHOICE;
                builder.setDataLabels(QuizModes.COATS_CANTON);
                builder.setDataOptions(QuizModes.COATS_COAT);
                builder.numOptions = 15;
                builder.maxCountAtCorrectLevel = 5;
                builder.title = R.string.Sequential;
                builder.icon = R.drawable.mode_coats_sequential;
                info = builder.build();
                break;
            case "CoatsFlashcards":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CoatsFlashcards";
                builder.dataName = "Data_Coats";
                builder.quizType = Quiz.QuizType.FLASHCARD;
                builder.setDataLabels(QuizModes.FLASHCARDS);
                builder.setDataOptions(QuizModes.FLASHCARDS);
                builder.numOptions = 5;
                builder.padding = 0;
                builder.options.add(Quiz.QuizOption.SHOW_TITLE);
                builder.maxCountAtCorrectLevel = -1;
                builder.title = R.string.Flashcards;
                builder.icon = R.drawable.mode_flip;
                info = builder.build();
                break;
            // Capitals
            case "CapitalsEasy":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CapitalsEasy";
                builder.dataName = "Data_Capitals";
                builder.quizType = Quiz.QuizType.LETTER_EASY;
                builder.setDataLabels(QuizModes.CAPITALS_CANTON);
                builder.setDataOptions(QuizModes.CAPITALS_CAPITAL);
                builder.numOptions = 5;
                builder.padding = 0;
                builder.repeatCount = 5;
                builder.title = R.string.Easy;
                builder.icon = R.drawable.mode_capitals_easy;
                info = builder.build();
                break;
            case "CapitalsHard":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CapitalsHard";
                builder.dataName = "Data_Capitals";
                builder.quizType = Quiz.QuizType.LETTER_HARD;
                builder.setDataLabels(QuizModes.CAPITALS_CANTON);
                builder.setDataOptions(QuizModes.CAPITALS_CAPITAL);
                builder.numOptions = 5;
                builder.padding = 0;
                builder.repeatCount = 5;
                builder.title = R.string.Hard;
                builder.icon = R.drawable.mode_capitals_hard;
                info = builder.build();
                break;
            case "CapitalsMultiple":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CapitalsMultiple";
                builder.dataName = "Data_Capitals";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                builder.setDataLabels(QuizModes.CAPITALS_CANTON);
                builder.setDataOptions(QuizModes.CAPITALS_CAPITAL);
                builder.numOptions = 12;
                builder.title = R.string._4_Capitals;
                builder.icon = R.drawable.mode_capitals_multiple;
                info = builder.build();
                break;
            case "CapitalsMultiplePics":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CapitalsMultiplePics";
                builder.dataName = "Data_Capitals";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                builder.setDataLabels(QuizModes.CAPITALS_CAPITAL);
                builder.setDataOptions(QuizModes.CAPITALS_CANTON);
                builder.numOptions = 12;
                // This mode shows capitals and offers cantons, so it takes the _4_Cantons title
                // and the shared mode_multiple icon.
                builder.title = R.string._4_Cantons;
                builder.icon = R.drawable.mode_multiple;
                info = builder.build();
                break;
            case "CapitalsTime":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CapitalsTime";
                builder.dataName = "Data_Capitals";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                builder.setDataLabels(QuizModes.CAPITALS_CANTON);
                builder.setDataOptions(QuizModes.CAPITALS_CAPITAL);
                builder.timeTarget = 60*1000;
                builder.numOptions = 12;
                builder.maxCountAtCorrectLevel = 25;
                builder.title = R.string._1_Minute___Capitals;
                builder.icon = R.drawable.mode_capitals_time;
                info = builder.build();
                break;
            case "CapitalsTimePics":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CapitalsTimePics";
                builder.dataName = "Data_Capitals";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                builder.setDataLabels(QuizModes.CAPITALS_CAPITAL);
                builder.setDataOptions(QuizModes.CAPITALS_CANTON);
                builder.timeTarget = 60*1000;
                builder.numOptions = 12;
                builder.maxCountAtCorrectLevel = 25;
                builder.title = R.string._4_Cantons___1_Minute;
                builder.icon = R.drawable.mode_capitals_time_pics;
                info = builder.build();
                break;
            case "CapitalsSequential":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CapitalsSequential";
                builder.dataName = "Data_Capitals";
                builder.quizType = Quiz.QuizType.SEQUENTIAL_CHOICE;
                builder.setDataLabels(QuizModes.CAPITALS_CAPITAL);
                builder.setDataOptions(QuizModes.CAPITALS_CANTON);
                builder.numOptions = 15;
                builder.maxCountAtCorrectLevel = 5;
                builder.title = R.string.Sequential;
                builder.icon = R.drawable.mode_sequential;
                info = builder.build();
                break;
            case "CapitalsFlashcards":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "CapitalsFlashcards";
                builder.dataName = "Data_Capitals";
                builder.quizType = Quiz.QuizType.FLASHCARD;
                // CapitalsFlashcards uses its own flashcard data and, unlike the other flashcard
                // modes, sets no numOptions, so the builder default applies.
                builder.setDataLabels(QuizModes.CAPITALS_FLASHCARDS);
                builder.setDataOptions(QuizModes.CAPITALS_FLASHCARDS);
                builder.padding = 0;
                builder.options.add(Quiz.QuizOption.SHOW_TITLE);
                builder.maxCountAtCorrectLevel = -1;
                builder.title = R.string.Flashcards;
                builder.icon = R.drawable.mode_flip;
                info = builder.build();
                break;
            case "AllMultiple":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "AllMultiple";
                builder.dataName = "Data_All";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                // The combined modes use the Data_All set with ALL_QUESTIONS as labels and
                // ALL_ANSWERS as options; AllMultiple allows 40 at the correct level.
                builder.setDataLabels(QuizModes.ALL_QUESTIONS);
                builder.setDataOptions(QuizModes.ALL_ANSWERS);
                builder.numOptions = 12;
                builder.maxCountAtCorrectLevel = 40;
                builder.title = R.string.Multiple_mode;
                builder.icon = R.drawable.mode_multiple;
                info = builder.build();
                break;
            case "AllTime":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "AllTime";
                builder.dataName = "Data_All";
                builder.quizType = Quiz.QuizType.MULTIPLE_CHOICE;
                builder.setDataLabels(QuizModes.ALL_QUESTIONS);
                builder.setDataOptions(QuizModes.ALL_ANSWERS);
                builder.timeTarget = 60*1000;
                builder.numOptions = 12;
                builder.maxCountAtCorrectLevel = 25;
                builder.title = R.string.Time;
                builder.icon = R.drawable.mode_time;
                info = builder.build();
                break;
            case "MainTable":
                // The table is the only mode here built from a TableModeInfo, defined by columns
                // rather than labels and options.
                TableModeInfo.TableModeInfoBuilder tableBuilder = new TableModeInfo.TableModeInfoBuilder<>();
                tableBuilder.name = "MainTable";
                tableBuilder.dataName = "Data_All";
                tableBuilder.addColumn(1, "state", R.array.table_main_state, R.string.Canton_header, R.id.header_state, R.id.column_state);
                tableBuilder.addColumn(2, "capital", R.array.table_main_capital, R.string.CantonCapital_header, R.id.header_capital, R.id.column_capital);
                // The coat column passes 0 where the other columns pass a string array resource.
                tableBuilder.addColumn(3, "small-coat", 0, R.string.Coat_header, R.id.header_coat, R.id.column_coat);
                tableBuilder.title = R.string.Table;
                tableBuilder.icon = R.drawable.mode_table;
                // The table info comes from the constructor, not from a build call.
                info = new TableModeInfo(tableBuilder);
                break;
            case "MainFlashcards":
                builder = new QuizOptions.QuizBuilder<>();
                builder.name = "MainFlashcards";
                builder.dataName = "Data_All";
                builder.quizType = Quiz.QuizType.FLASHCARD;
                builder.setDataLabels(QuizModes.ALL_QUESTIONS);
                builder.setDataOptions(QuizModes.ALL_ANSWERS);
                builder.numOptions = 5;
                builder.padding = 0;
                builder.options.add(Quiz.QuizOption.SHOW_TITLE);
                builder.maxCountAtCorrectLevel = -1;
                builder.title = R.string.Flashcards;
                builder.icon = R.drawable.mode_flip;
                info = builder.build();
                break;

            // An unknown name throws before anything is cached, so each later request for it
            // throws again.
            default:
                throw new IllegalArgumentException("ModeInfoFactory: unknown mode name: " + name);
        }

        if (info instanceof QuizOptions) {
            QuizOptions options = (QuizOptions) info;
            switch (options.quizType) {
                // NONE falls to default and throws. Only SEQUENTIAL_CHOICE starts with
                // RANDOM_ORDER_AFTER_FIRST_SEQUENCE.
                case MULTIPLE_CHOICE:
                    // LETTER_HARD below also gets a QuizMode with RANDOM_ORDER_INITIALLY; only
                    // LETTER_EASY and FLASHCARD get their own classes.
                    mode = new QuizMode(options, QuizMode.OrderMode.RANDOM_ORDER_INITIALLY);
                    break;
                case SEQUENTIAL_CHOICE:
                    mode = new QuizMode(options, QuizMode.OrderMode.RANDOM_ORDER_AFTER_FIRST_SEQUENCE);
                    break;
                case LETTER_HARD:
                    mode = new QuizMode(options, QuizMode.OrderMode.RANDOM_ORDER_INITIALLY);
                    break;
                case LETTER_EASY:
                    mode = new LetterMode(options);
                    break;
                case FLASHCARD:
                    mode = new FlashcardMode(options);
                    break;
                default:
                    throw new IllegalArgumentException("QuizFactory: bad question type for: " + options.name);
            }
        } else if (info instanceof SimpleModeInfo) {
            mode = new SimpleMode((SimpleModeInfo) info);
        } else if (info instanceof TableModeInfo) {
            mode = new TableMode((TableModeInfo) info);
        } else
            throw new IllegalArgumentException("ModeFactory: bad mode info for: " + name);

        // Saved state sits under modes.<name> in the settings JSON; with no entry the mode keeps
        // the state it was constructed with.
        JSONObject json = Settings.instance().json;
        JSONObject jsonModes = json.optJSONObject("modes");
        JSONObject jsonMode = jsonModes != null ? jsonModes.optJSONObject(name) : null;
        // A failing load is logged and swallowed, so the mode is still cached and returned.
        if (jsonMode != null) try {
            mode.load(jsonMode);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error("Unexpected error: %s", e.toString());
        }

        // Caching happens only after a successful build, so any earlier throw leaves nothing in
        // modes.
        modes.put(name, mode);
        return mode;
    }

    /**
     * Returns null for non-quiz modes such as MainTable, though the mode is still built and
     * cached.
     */
    public static BaseQuizMode getQuizMode(String name) {
        Mode mode = getMode(name);
        return mode instanceof BaseQuizMode ? (BaseQuizMode) mode : null;
    }

    /**
     * Checks the group's own modes first, then searches the subgroups recursively; a bad subgroup
     * name throws from getGroup.
     */
    public static boolean containsMode(ModeGroup group, String name) {
        if (group.modes.contains(name))
            return true;
        for (String groupName: group.groups)
            if (containsMode(ModeFactory.getGroup(groupName), name))
                return true;
        return false;
    }

    /**
     * Counts the playable quiz modes, and the completed ones among them, summed over all
     * subgroups. For example, one playable completed mode plus a subgroup counting (3, 1) gives
     * (4, 2). Non-quiz modes add nothing, and every mode visited gets built.
     */
    public static ModeGroup.GroupCounts countGroup(ModeGroup group) {
        int count = 0, completedCount = 0;
        for (String groupName: group.groups)
        {
            ModeGroup.GroupCounts groupCounts = countGroup(ModeFactory.getGroup(groupName));
            count += groupCounts.modeCount;
            completedCount += groupCounts.completedCount;
        }
        for (String modeName: group.modes) {
            BaseQuizMode quizMode = getQuizMode(modeName);
            // A quiz mode that is not playable counts neither toward the total nor as completed,
            // even if isCompleted would report true.
            if (quizMode != null && quizMode.isPlayable()) {
                ++count;
                if (quizMode.isCompleted())
                    ++completedCount;
            }
        }
        return new ModeGroup.GroupCounts(count, completedCount);
    }

}
