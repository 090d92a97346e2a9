/*
 * Declares a Home subclass that adds nothing of its own.
 */
package app.quiz.cantons;

import app.Home;

public class QuizHome extends Home {

    // intentionally empty
}
