/*
 * Lays out one tile per choice in rows of getColumns, and tags each tile with its choice so taps
 * and hints can find the item again. A tap scores through quiz.answer and colours the tapped tile
 * if it was wrong. It then colours every correct tile through showHint and hands over to
 * onAnswered, which moves on after a delay.
 */
package com.asmolgam.quiz.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.asmolgam.switzerland.R;

import app.quiz.core.model.QuizItem;

/**
 * A question with answer tiles, one per choice, in rows of getColumns(). A tapped tile turns
 * green when right, red when wrong, and then the right one turns green.
 */
public abstract class ChoiceModeFragment extends QuizFragment {

    public int mAnswerPadding;
    public int mAnswerFontSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, in pixels, and used both as the tile margin and as the text padding.
        mAnswerPadding = getResources().getDimensionPixelSize(R.dimen.padding5);
        mAnswerFontSize = getResources().getDimensionPixelSize(R.dimen.answer_font_size);
    }

    public abstract int getColumns();

    @Override
    public void bindAnswers(LinearLayout area) {
        LinearLayout row = null;
        for (QuizItem choice : quiz.choices) {
            // A new row starts when the current one is full, so 4 choices in 2 columns give 2
            // rows.
            if (row == null || row.getChildCount() == getColumns()) {
                row = new LinearLayout(getContext());
                // Height 0 with weight 1, so the rows share the area's height equally.
                area.addView(row, new LinearLayout.LayoutParams(-1, 0, 1));
            }
            View tile = createAnswerView(choice, quiz.answerField);
            tile.setTag(choice);
            tile.setBackgroundColor(TILE_COLOR);
            tile.setOnClickListener(this::choose);
            // Width 0 with weight 1 splits a row evenly among its tiles.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1);
            params.setMargins(mAnswerPadding, mAnswerPadding, mAnswerPadding, mAnswerPadding);
            row.addView(tile, params);
        }
    }

    public View createAnswerView(QuizItem cardItem, String toDiscover) {
        return createDefaultAnswerView(cardItem, toDiscover, mAnswerPadding, mSmallestFontSize,
                mAnswerFontSize, false);
    }

    public View createDefaultAnswerView(QuizItem cardItem, String toDiscover, int padding,
                                        int smallestFontSize, int fontSize, boolean large) {
        return createFieldView(cardItem, toDiscover, padding, smallestFontSize, fontSize, large);
    }

    public void choose(View tile) {
        // Ignores taps once the question is scored, such as during the delay before the next
        // question.
        if (quiz.answered)
            return;
        boolean right = quiz.answer((QuizItem) tile.getTag());
        if (!right)
            tile.setBackgroundColor(WRONG_COLOR);
        // Runs after scoring, so every correct tile is coloured, including others that share the
        // answer.
        showHint();
        onAnswered();
    }

    /**
     * Turns the right tile green.
     */
    @Override
    public void showHint() {
        for (int r = 0; r < answerArea.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) answerArea.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++)
                if (quiz.isCorrect((QuizItem) row.getChildAt(i).getTag()))
                    row.getChildAt(i).setBackgroundColor(RIGHT_COLOR);
        }
    }
}
