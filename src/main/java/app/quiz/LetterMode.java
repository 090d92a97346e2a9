/*
 * A quiz mode that builds the on-screen keyboard for typed answers from the answer's letters plus
 * a few random others.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * A quiz mode typed letter by letter on a small keyboard: the answer's letters and a few others.
 */
public class LetterMode extends QuizMode {

    public static final int EXTRA_LETTERS = 4;

    public LetterMode(QuizOptions options) {
        // With this order mode QuizMode never keeps list order, so every game is shuffled.
        super(options, OrderMode.RANDOM_ORDER_INITIALLY);
    }

    /**
     * The answer's distinct letters, upper case, plus EXTRA_LETTERS others from A to Z, shuffled.
     */
    public List<Character> getLetters(String answer, Random random) {
        List<Character> letters = new ArrayList<>();
        // The answer is upper-cased in the root locale. Only letters are kept, each once. For
        // example, "Bern" gives B, E, R, N. Four of the remaining 22 letters from A to Z are
        // added, making 8 keys in shuffled order.
        for (char c : answer.toUpperCase(Locale.ROOT).toCharArray())
            if (Character.isLetter(c) && !letters.contains(c))
                letters.add(c);
        List<Character> others = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++)
            if (!letters.contains(c))
                others.add(c);
        Collections.shuffle(others, random);
        // Math.min covers an answer that already uses more than 22 of A to Z. A letter outside A
        // to Z, such as one with an accent, is kept but takes none of the four places.
        letters.addAll(others.subList(0, Math.min(EXTRA_LETTERS, others.size())));
        Collections.shuffle(letters, random);
        return letters;
    }
}
