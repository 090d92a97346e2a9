/*
 * Enums that name each quiz's screen type and its optional display flags.
 */
package app.quiz;

/**
 * The kinds of quiz and their options.
 */
public class Quiz {

    public enum QuizType {
        /**
         * NONE is the builder's default, and Home opens no screen for it.
         */
        NONE, MULTIPLE_CHOICE, SEQUENTIAL_CHOICE, LETTER_HARD, LETTER_EASY, FLASHCARD
    }

    public enum QuizOption {
        // a new question appears without fading in
        NO_QUESTION_ANIMATION,
        // the flashcard screen shows the mode's title
        SHOW_TITLE
    }
}
