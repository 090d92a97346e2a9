/*
 * Upper-cases the answer, builds a keyboard of letter buttons, and checks each key against the
 * next letter of the answer, skipping spaces and other non-letters. typed counts the letters
 * entered so far. A full match scores right; a wrong key scores wrong and shows the whole answer.
 * A hint types one letter, and since QuizTypes counts a hinted question as wrong, completing it
 * after a hint still scores wrong.
 */
package com.asmolgam.quiz.fragments;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.quiz.LetterMode;
import app.quiz.Quiz;
import app.quiz.core.util.ResourceText;

/**
 * The answer typed letter by letter on a keyboard: LetterMode's letters for LETTER_EASY, the whole
 * alphabet plus the answer's accented letters for LETTER_HARD. A wrong key makes the question
 * wrong; a hint types the next letter.
 */
public class LettersModeFragment extends QuizFragment {

    /**
     * With 26 keys the rows hold 7, 7, 7 and 5; every key has weight 1, so a short row gets wider
     * keys.
     */
    public static final int KEYS_PER_ROW = 7;

    public String answer;
    public int typed;
    public TextView answerView;

    @Override
    public void bindAnswers(LinearLayout area) {
        // Locale.ROOT upper-cases the same way on every device, and keys are compared against
        // these upper-case letters.
        answer = ResourceText.getString(getContext(), quiz.getCurrentItem().getResourceId(quiz.answerField))
                .toUpperCase(Locale.ROOT);
        // Reset for every question, since this fragment builds each question's answers in turn.
        typed = 0;
        answerView = createTextView("", 0, mSmallestFontSize, mQuestionFontSize);
        area.addView(answerView);
        showTyped();
        LinearLayout row = null;
        for (char letter : getKeys()) {
            if (row == null || row.getChildCount() == KEYS_PER_ROW) {
                row = new LinearLayout(getContext());
                row.setGravity(Gravity.CENTER);
                area.addView(row);
            }
            Button key = new Button(getContext());
            key.setText(String.valueOf(letter));
            key.setOnClickListener(v -> onKey(letter));
            row.addView(key, new LinearLayout.LayoutParams(0, -2, 1));
        }
    }

    public List<Character> getKeys() {
        if (quiz.options.quizType == Quiz.QuizType.LETTER_EASY)
            return ((LetterMode) mode).getLetters(answer, quiz.random);
        List<Character> keys = new ArrayList<>();
        // 'A' to 'Z' come first; an answer such as "ZÜRICH" then adds 'Ü' as an extra key.
        for (char c = 'A'; c <= 'Z'; c++)
            keys.add(c);
        for (char c : answer.toCharArray())
            if (Character.isLetter(c) && !keys.contains(c))
                keys.add(c);
        return keys;
    }

    /**
     * The answer's letters, in order.
     */
    public String letters() {
        // Rebuilt on every call; typed indexes into this string, not into answer.
        StringBuilder letters = new StringBuilder();
        for (char c : answer.toCharArray())
            if (Character.isLetter(c))
                letters.append(c);
        return letters.toString();
    }

    public void onKey(char letter) {
        if (quiz.answered)
            return;
        // typed is always below the letter count here, because reaching the count scores the
        // question and the check above returns.
        if (letters().charAt(typed) != letter) {
            quiz.answer(false);
            // Moving typed to the end makes showTyped show the whole answer.
            typed = letters().length();
            answerView.setTextColor(WRONG_COLOR);
            showTyped();
            onAnswered();
            return;
        }
        typeNext();
    }

    @Override
    public void showHint() {
        // If the hint types the last letter, the question is scored now, and it counts as wrong
        // because hintUsed is set.
        typeNext();
    }

    void typeNext() {
        typed++;
        showTyped();
        if (typed == letters().length()) {
            quiz.answer(true);
            answerView.setTextColor(RIGHT_COLOR);
            onAnswered();
        }
    }

    /**
     * The typed letters, then '_' for each letter still to type; other characters as they are.
     */
    void showTyped() {
        StringBuilder text = new StringBuilder();
        int count = 0;
        for (char c : answer.toCharArray()) {
            // For "LA PAZ" with typed 2 this shows "L A   _ _ _": only letters are counted and
            // hidden.
            if (Character.isLetter(c))
                c = count++ < typed ? c : '_';
            text.append(c).append(' ');
        }
        answerView.setText(text.toString().trim());
    }
}
