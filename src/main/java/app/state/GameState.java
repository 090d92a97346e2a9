/*
 * Keeps one holder for the whole process with the game in play and its mode name, which
 * QuizFragment checks to resume that game when its screen is rebuilt.
 */
package app.state;

import app.quiz.core.model.QuizTypes;

/**
 * Holds the game in play, so that its screen can be rebuilt.
 */
public final class GameState {

    private static final GameState INSTANCE = new GameState();

    public String modeName;
    public QuizTypes quiz;

    public static GameState getInstance() {
        return INSTANCE;
    }
}
