/*
 * A quiz mode that decides the question order of each game. In one order mode every game is
 * shuffled. In the other, the first game asks in list order and later games are shuffled.
 */
package app.quiz;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Random;

import app.quiz.core.model.QuizTypes;

/**
 * A quiz mode with a question order: shuffled every game, or the first game in list order.
 */
public class QuizMode extends BaseQuizMode {

    public enum OrderMode {
        RANDOM_ORDER_INITIALLY, RANDOM_ORDER_AFTER_FIRST_SEQUENCE
    }

    public final OrderMode orderMode;
    // set once the first game in list order has started
    public boolean firstSequencePlayed;

    public QuizMode(QuizOptions options, OrderMode orderMode) {
        super(options);
        this.orderMode = orderMode;
    }

    @Override
    public List<QuizTypes.Question> orderQuestions(Random random) {
        // The flag is set when the order is asked for, not when the game ends, so leaving the
        // first game early still makes the next one shuffled.
        if (orderMode == OrderMode.RANDOM_ORDER_AFTER_FIRST_SEQUENCE && !firstSequencePlayed) {
            firstSequencePlayed = true;
            return getQuestions();
        }
        return super.orderQuestions(random);
    }

    @Override
    public void load(JSONObject json) throws JSONException {
        super.load(json);
        firstSequencePlayed = json.optBoolean("sequence", false);
    }

    @Override
    public void save(JSONObject json) throws JSONException {
        super.save(json);
        json.put("sequence", firstSequencePlayed);
    }

    @Override
    public void resetAll() {
        super.resetAll();
        // A reset also brings back the one game in list order.
        firstSequencePlayed = false;
    }
}
