/*
 * Runs one game over questions ordered by the mode. The constructor picks the question list and
 * asks the first question. nextQuestion moves on and draws an answer field and choices; answer
 * scores the current question and may queue it again; finish reports the score to the mode once.
 * Screens read the public fields between these calls, while answered and hintUsed keep each
 * question from being scored twice or scored right after a hint.
 */
package app.quiz.core.model;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.quiz.BaseQuizMode;
import app.quiz.QuizOptions;

/**
 * One game in play: its questions, the current one with its choices, the score and the clock.
 * An untimed game asks numOptions questions (0: every question once); a timed one goes on until
 * the time is up. A question answered wrongly comes back at the end, at most repeatCount times.
 */
public class QuizTypes {

    /**
     * An item and the field that it asks.
     */
    public static class Question {
        public final QuizItem item;
        public final String field;

        public Question(QuizItem item, String field) {
            this.item = item;
            this.field = field;
        }

        /**
         * Identifies a question by item id and field, e.g. "12:name", so repeats are counted per
         * pair and not per object.
         */
        public String key() {
            return item.getId() + ":" + field;
        }
    }

    public final BaseQuizMode mode;
    public final QuizOptions options;
    public final Random random;
    public final List<Question> questions = new ArrayList<>();
    /**
     * How often each question key has been queued again after a wrong answer.
     */
    private final HashMap<String, Integer> repeats = new HashMap<>();
    /**
     * Index of the next question to ask, which equals the number asked so far.
     */
    private int position;
    /**
     * Null until the constructor asks the first question, and again after finish.
     */
    public Question current;
    public String questionField;
    public String answerField;
    public final List<QuizItem> choices = new ArrayList<>();
    public int rightCount;
    public int wrongCount;
    public boolean hintUsed;
    public boolean answered;
    public boolean finished;
    public final long startTime;

    public QuizTypes(BaseQuizMode mode, Random random) {
        this.mode = mode;
        this.options = mode.options;
        this.random = random;
        List<Question> ordered = mode.orderQuestions(random);
        int count = options.numOptions;
        // Untimed with numOptions 3 and 10 ordered questions keeps the first 3; a count of 0,
        // below 0 or above the list size keeps all. Timed games always keep all.
        questions.addAll(isTimed() || count <= 0 || count > ordered.size() ? ordered
                : ordered.subList(0, count));
        // Uses the time since boot, which does not jump when the wall clock is changed.
        startTime = SystemClock.elapsedRealtime();
        // The first question is already asked here, so screens start with getAsked() at 1.
        nextQuestion();
    }

    public boolean isTimed() {
        return mode.isTimed();
    }

    /**
     * How many questions have been asked, the current one included.
     */
    public int getAsked() {
        return position;
    }

    public QuizItem getCurrentItem() {
        return current == null ? null : current.item;
    }

    /**
     * ms left in a timed game.
     */
    public long getTimeLeft() {
        // With timeTarget 60000 and 61000 ms gone, this gives 0 rather than -1000.
        return Math.max(0, options.timeTarget - (SystemClock.elapsedRealtime() - startTime));
    }

    /**
     * Any other quiz type gets 0, and makeChoices then leaves choices empty.
     */
    public int getNumChoices() {
        switch (options.quizType) {
            case MULTIPLE_CHOICE:
                return 4;
            case SEQUENTIAL_CHOICE:
                return 6;
        }
        return 0;
    }

    /**
     * Moves to the next question, or ends the game when none is left or the time is up. Returns
     * false once the game is over.
     */
    public boolean nextQuestion() {
        if (finished)
            return false;
        // The clock is checked before the list, so a timed game ends here even with questions
        // left.
        if (isTimed() && getTimeLeft() == 0) {
            finish();
            return false;
        }
        // Questions re-queued after wrong answers have extended the list, so they are asked before
        // this end is reached.
        if (position >= questions.size()) {
            // An empty list ends even a timed game, which would otherwise keep appending nothing.
            if (!isTimed() || questions.isEmpty()) {
                finish();
                return false;
            }
            // A timed game that has used every question gets another round from the mode after the
            // used ones.
            questions.addAll(mode.orderQuestions(random));
        }
        current = questions.get(position++);
        questionField = current.field;
        List<String> fields = mode.getAnswerFields(current.item, questionField);
        // One of the mode's answer fields is chosen at random; the mode must return at least one.
        answerField = fields.get(random.nextInt(fields.size()));
        hintUsed = false;
        answered = false;
        // Choices depend on answerField, so they are made only after it is chosen.
        makeChoices();
        return true;
    }

    /**
     * The current item and others whose answer differs from it, shuffled.
     */
    private void makeChoices() {
        choices.clear();
        int count = getNumChoices();
        if (count == 0)
            return;
        List<QuizItem> others = new ArrayList<>();
        // Leaves out every item that counts as correct, so no second right tile appears, and every
        // item with no resource for the answer field.
        for (QuizItem item : mode.getList().items)
            if (!isCorrect(item) && item.getResourceId(answerField) != 0)
                others.add(item);
        Collections.shuffle(others, random);
        // For 4 choices and 10 others, 3 others are kept; with fewer others, all of them are kept.
        choices.addAll(others.subList(0, Math.min(count - 1, others.size())));
        // An index from 0 to size, end included, can place the right item at any position.
        choices.add(random.nextInt(choices.size() + 1), current.item);
    }

    /**
     * A choice is right when it is the current item or shows the same answer.
     */
    public boolean isCorrect(QuizItem choice) {
        if (current == null)
            return false;
        int answer = current.item.getResourceId(answerField);
        // Two items with the same answer resource both count as right; an answer id of 0 matches
        // only the current item itself.
        return choice == current.item || answer != 0 && answer == choice.getResourceId(answerField);
    }

    public boolean answer(QuizItem choice) {
        boolean correct = isCorrect(choice);
        answer(correct);
        return correct;
    }

    /**
     * Records the answer to the current question; a hint makes it count as wrong.
     */
    public void answer(boolean correct) {
        // A second answer to the same question is ignored, so the counts never grow twice.
        if (current == null || answered)
            return;
        answered = true;
        // A hint turns a right answer into a wrong one, both for the score and for repeats.
        boolean right = correct && !hintUsed;
        if (right) {
            ++rightCount;
        } else {
            ++wrongCount;
            Integer repeated = repeats.get(current.key());
            int times = repeated == null ? 0 : repeated;
            // With repeatCount 2 a question can be queued again twice; a third wrong answer is not
            // queued.
            if (times < options.repeatCount) {
                repeats.put(current.key(), times + 1);
                questions.add(current);
            }
        }
        // The mode is told of every scored answer, with the hint rule already applied.
        mode.setLevel(current, right);
    }

    public void useHint() {
        hintUsed = true;
    }

    public void finish() {
        if (finished)
            return;
        // Set before anything else, so gameFinished is called at most once per game.
        finished = true;
        current = null;
        mode.gameFinished(rightCount);
    }
}
