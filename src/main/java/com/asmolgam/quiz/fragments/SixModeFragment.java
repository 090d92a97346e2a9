/*
 * Tells the choice screen to lay out its answer tiles in two columns.
 */
package com.asmolgam.quiz.fragments;

/**
 * Six answer tiles, two by three.
 */
public class SixModeFragment extends ChoiceModeFragment {

    @Override
    public int getColumns() {
        return 2;
    }
}
