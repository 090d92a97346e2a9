/*
 * A quiz mode that adds nothing to BaseQuizMode's levels, goal or saved state.
 */
package app.quiz;

/**
 * Cards to look at: each shows an item with the asked field hidden until the card is flipped.
 */
public class FlashcardMode extends BaseQuizMode {

    public FlashcardMode(QuizOptions options) {
        super(options);
    }
}
