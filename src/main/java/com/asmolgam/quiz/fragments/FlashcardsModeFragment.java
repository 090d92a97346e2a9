/*
 * Shows the current item as a card built from the subclass's layout. Views the subclass passes to
 * markAnswer stay hidden until a tap on the card shows them and calls onCardFlipped. Nothing is
 * scored here: Next calls QuizFragment.next directly, and the hint button is hidden.
 */
package com.asmolgam.quiz.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.asmolgam.switzerland.R;

import app.quiz.Quiz;
import app.quiz.core.model.QuizItem;
import app.quiz.core.model.QuizTypes;

/**
 * Cards: the card's answer views stay hidden until a tap flips it; Next shows the next card.
 */
public abstract class FlashcardsModeFragment extends QuizFragment {

    public abstract int getCardLayout(QuizTypes quiz, QuizItem cardItem);

    public abstract void bindCard(ViewGroup view, QuizTypes quiz, QuizItem cardItem);

    public void onCardFlipped(QuizTypes quiz, QuizItem cardItem) {
    }

    @Override
    public View createQuestionView(QuizTypes quiz, int smallestFontSize, int questionFontSize) {
        QuizItem item = quiz.getCurrentItem();
        ViewGroup card = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(getCardLayout(quiz, item), questionFrame, false);
        bindCard(card, quiz, item);
        // Each tap shows the answers again and repeats the callback.
        card.setOnClickListener(v -> {
            showAnswers();
            onCardFlipped(quiz, item);
        });
        return card;
    }

    @Override
    public void bindAnswers(LinearLayout area) {
        Button next = new Button(getContext());
        next.setText(R.string.next);
        // Moves on without scoring, so rightCount and wrongCount stay at 0 in this mode.
        next.setOnClickListener(v -> next());
        area.addView(next);
    }

    @Override
    public void showHint() {
    }

    @Override
    public boolean hasHints() {
        return false;
    }

    @Override
    public CharSequence statusText() {
        // The third of 20 cards reads "3 / 20", since getAsked includes the current card.
        String count = quiz.getAsked() + " / " + quiz.questions.size();
        return quiz.options.has(Quiz.QuizOption.SHOW_TITLE) ? getString(mode.info.title) + "  " + count
                : count;
    }

    @Override
    public CharSequence resultText() {
        // Counts the whole questions list as it stands when the game ends.
        return getString(R.string.cards_seen, quiz.questions.size());
    }
}
