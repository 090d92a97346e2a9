/*
 * Uses one column for text answers (value type 0) and two for pictures or maps, based on the
 * current item's answer field.
 */
package com.asmolgam.quiz.fragments;

/**
 * Four answers: text answers one under another, pictures two by two.
 */
public class MultipleModeFragment extends ChoiceModeFragment {

    @Override
    public int getColumns() {
        return quiz.getCurrentItem().getValueType(quiz.answerField) == 0 ? 1 : 2;
    }
}
