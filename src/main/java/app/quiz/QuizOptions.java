/*
 * The frozen settings of a quiz mode, copied field by field from a QuizBuilder. Subclass builders
 * set the public builder fields and call build. Quiz modes read these values for their item list,
 * which fields are asked and answered, the game length, the timing and the completion goal.
 */
package app.quiz;

import java.util.EnumSet;
import java.util.Set;

import app.mode.ModeInfo;

/**
 * The settings of a quiz mode, built by QuizBuilder.
 */
public class QuizOptions extends ModeInfo {

    public final String dataName;               // the item list
    public final Quiz.QuizType quizType;
    public final String[] dataLabels;           // the fields that may be asked
    public final String[] dataOptions;          // the fields that may answer
    public final int numOptions;                // questions in an untimed game, 0 = all
    public final int repeatCount;               // how often a wrong question comes back
    public final int timeTarget;                // ms, > 0 makes the game timed
    public final int maxCountAtCorrectLevel;    // the goal: 0 = every question, -1 = none
    public final int padding;                   // dp around the question picture
    public final Set<Quiz.QuizOption> options;

    public QuizOptions(QuizBuilder<?> builder) {
        super(builder);
        dataName = builder.dataName;
        quizType = builder.quizType;
        // The label and option arrays are shared with the builder, not copied, so changing the
        // builder's arrays later shows through here.
        dataLabels = builder.dataLabels;
        dataOptions = builder.dataOptions;
        numOptions = builder.numOptions;
        repeatCount = builder.repeatCount;
        timeTarget = builder.timeTarget;
        maxCountAtCorrectLevel = builder.maxCountAtCorrectLevel;
        padding = builder.padding;
        // The flags are copied, so flags added to the builder after build do not change these
        // options. Because builder.options is typed as an EnumSet, the copy works even when no
        // flag is set.
        options = EnumSet.copyOf(builder.options);
    }

    public boolean has(Quiz.QuizOption option) {
        return options.contains(option);
    }

    /**
     * B is the concrete builder's own type, so subclasses inherit ModeInfoBuilder's chained
     * setters with their own return type. Defaults: quiz type NONE, no labels or options, goal 0
     * (every question), untimed, and padding 8.
     */
    public static class QuizBuilder<B extends QuizBuilder<B>> extends ModeInfoBuilder<B> {
        public String dataName;
        public Quiz.QuizType quizType = Quiz.QuizType.NONE;
        public String[] dataLabels = {};
        public String[] dataOptions = {};
        public int numOptions;
        public int repeatCount;
        public int timeTarget;
        public int maxCountAtCorrectLevel;
        public int padding = 8;
        public final EnumSet<Quiz.QuizOption> options = EnumSet.noneOf(Quiz.QuizOption.class);

        public void setDataLabels(String[] labels) {
            dataLabels = labels;
        }

        public void setDataOptions(String[] options) {
            dataOptions = options;
        }

        public QuizOptions build() {
            return new QuizOptions(this);
        }
    }
}
