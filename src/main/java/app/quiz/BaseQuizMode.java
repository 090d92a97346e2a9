/*
 * The base of every quiz mode. It builds the questions from its item list and options, and tracks
 * a level per question plus the best right count of any game. Completion is judged against a goal.
 * Questions come from getQuestions and are shuffled by orderQuestions for each new game. Answers
 * go through setLevel, and a finished game through gameFinished. Levels and best count are saved
 * to and loaded from the mode's JSON object.
 */
package app.quiz;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.mode.Hints;
import app.mode.Mode;
import app.quiz.cantons.data.CantonHolderDataSource;
import app.quiz.core.model.QuizItem;
import app.quiz.core.model.QuizTypes;
import app.widget.ItemList;

/**
 * A quiz mode: its questions, and the level of each question. A question is an item and the
 * field it asks; a right answer without a hint puts it at the correct level, a wrong one at 0.
 */
public abstract class BaseQuizMode extends Mode {

    /**
     * Any stored level at or above this counts towards the goal.
     */
    public static final int CORRECT_LEVEL = 1;

    public final QuizOptions options;
    // question key -> level
    public final HashMap<String, Integer> levels = new HashMap<>();
    // the most right answers in one game
    public int bestCount;

    public BaseQuizMode(QuizOptions options) {
        super(options);
        this.options = options;
    }

    public ItemList getList() {
        return CantonHolderDataSource.INSTANCE.getList(options.dataName);
    }

    /**
     * The fields of dataOptions that the item has, less the asked one.
     */
    public List<String> getAnswerFields(QuizItem item, String questionField) {
        // The result follows the order of dataOptions. For example, with dataOptions {name,
        // capital, map}, asked field capital and an item with only name and capital, the result is
        // [name].
        List<String> names = Arrays.asList(item.getAttributeNames());
        List<String> fields = new ArrayList<>();
        for (String field : options.dataOptions)
            if (!field.equals(questionField) && names.contains(field))
                fields.add(field);
        return fields;
    }

    /**
     * Every question of the list in list order: each item with each field of dataLabels that it
     * has and that some other field can answer.
     */
    public List<QuizTypes.Question> getQuestions() {
        List<QuizTypes.Question> questions = new ArrayList<>();
        for (QuizItem item : getList().items) {
            List<String> names = Arrays.asList(item.getAttributeNames());
            // A field the item has but that no other field can answer is skipped. An item with no
            // askable field adds no question.
            for (String field : options.dataLabels)
                if (names.contains(field) && !getAnswerFields(item, field).isEmpty())
                    questions.add(new QuizTypes.Question(item, field));
        }
        return questions;
    }

    /**
     * The questions in the order of a new game.
     */
    public List<QuizTypes.Question> orderQuestions(Random random) {
        List<QuizTypes.Question> questions = getQuestions();
        // The list is built fresh on each call, so shuffling it reorders nothing held elsewhere.
        Collections.shuffle(questions, random);
        return questions;
    }

    public QuizTypes newGame(Random random) {
        return new QuizTypes(this, random);
    }

    public boolean isTimed() {
        return options.timeTarget > 0;
    }

    public boolean isPlayable() {
        return options.maxCountAtCorrectLevel != -1;
    }

    public int getGoal() {
        // A positive maxCountAtCorrectLevel is the goal itself. 0 means every question: for
        // example, 26 items with 2 askable fields each give a goal of 52.
        return options.maxCountAtCorrectLevel > 0 ? options.maxCountAtCorrectLevel
                : getQuestions().size();
    }

    public int getCountAtCorrectLevel() {
        int count = 0;
        for (int level : levels.values())
            if (level >= CORRECT_LEVEL)
                ++count;
        return count;
    }

    public boolean isCompleted() {
        // A timed mode compares its best game count with the goal, and an untimed one its number
        // of correct levels. For example, a timed mode with goal 10 and bestCount 12 is complete.
        // A mode with no goal (-1) is never complete.
        return isPlayable() && (isTimed() ? bestCount : getCountAtCorrectLevel()) >= getGoal();
    }

    public void setLevel(QuizTypes.Question question, boolean right) {
        // A wrong answer drops the question straight to 0 rather than lowering it one step.
        levels.put(question.key(), right ? CORRECT_LEVEL : 0);
    }

    /**
     * A finished game keeps its best count and asks for a save.
     */
    public void gameFinished(int rightCount) {
        bestCount = Math.max(bestCount, rightCount);
        // A finished game also raises the hint store's saveImportanceCount.
        Hints.INSTANCE.saveImportanceCount++;
    }

    @Override
    public void load(JSONObject json) throws JSONException {
        // The map is cleared first so levels from an earlier load cannot linger. A missing
        // "levels" gives none and a missing "best" gives 0, but a non-numeric level makes getInt
        // throw.
        levels.clear();
        JSONObject jsonLevels = json.optJSONObject("levels");
        if (jsonLevels != null) {
            for (Iterator<String> keys = jsonLevels.keys(); keys.hasNext(); ) {
                String key = keys.next();
                levels.put(key, jsonLevels.getInt(key));
            }
        }
        bestCount = json.optInt("best", 0);
    }

    @Override
    public void save(JSONObject json) throws JSONException {
        // The map's entries are written into a new JSON object keyed by question key.
        json.put("levels", new JSONObject(levels));
        json.put("best", bestCount);
    }

    @Override
    public void resetAll() {
        levels.clear();
        bestCount = 0;
    }
}
