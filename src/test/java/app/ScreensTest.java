/*
 * Plays whole games through the real screens. open launches QuizHome, taps a group and a mode, and
 * returns the fragment in the container. Helpers find views by text, pick right or wrong tiles by
 * their item tag, type letters on the keys, and idle the main looper so that answer delays and the
 * clock run. The tests cover choice, timed, sequential, letter and flashcard games, hints, and a
 * rotation during a game. Each open stores its new activity in home, which later back presses act
 * on.
 */
package app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.asmolgam.quiz.fragments.ChoiceModeFragment;
import com.asmolgam.quiz.fragments.LettersModeFragment;
import com.asmolgam.quiz.fragments.QuizFragment;
import com.asmolgam.quiz.views.ScalableTextView;
import com.asmolgam.switzerland.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

import app.mode.Hints;
import app.mode.ModeFactory;
import app.quiz.cantons.QuizHome;
import app.quiz.core.graphics.SvgDrawable;
import app.quiz.core.model.QuizItem;
import app.quiz.modes.StateFlashcardsFragment;
import app.state.GameState;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends QuizTestBase {

    Home home;

    QuizFragment open(String group, String mode) {
        home = HomeTest.launch();
        HomeTest.tap(home, group);
        HomeTest.tap(home, mode);
        // Idling 0 ms runs the work already posted, such as the fragment change, before the
        // container is read.
        idle(0);
        return (QuizFragment) home.getFragmentManager().findFragmentById(R.id.container);
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first search for the first view with exactly this text; it ignores visibility, so
     * hidden views can match.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The tile of a choice screen that answers right, or with right false one that doesn't. */
    static View tile(QuizFragment screen, boolean right) {
        // The answer area holds rows of tiles, and each tile's tag is the QuizItem that the quiz
        // judges.
        for (int r = 0; r < screen.answerArea.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) screen.answerArea.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++)
                if (screen.quiz.isCorrect((QuizItem) row.getChildAt(i).getTag()) == right)
                    return row.getChildAt(i);
        }
        throw new AssertionError("no tile");
    }

    static void playChoices(QuizFragment screen) {
        while (!screen.quiz.finished) {
            tile(screen, true).performClick();
            // Waiting the answer delay lets the screen move to the next question before the next
            // click.
            idle(QuizFragment.ANSWER_DELAY);
        }
    }

    static void type(LettersModeFragment screen, String letters) {
        for (char c : letters.toCharArray()) {
            // Each letter is pressed on the key that shows it, and idle(0) runs posted work before
            // the next key is pressed.
            find(screen.answerArea, String.valueOf(c)).performClick();
            idle(0);
        }
    }

    @Test
    public void multipleChoiceGamesPlayToTheEnd() {
        QuizFragment screen = open("Capitals", "4 Capitals");
        assertCanton(screen.questionFrame.getChildAt(0), screen.quiz.getCurrentItem().getResourceId("state"));
        assertEquals(4, screen.quiz.choices.size());
        tile(screen, false).performClick();
        idle(QuizFragment.ANSWER_DELAY);
        playChoices(screen);
        // The single wrong first answer leaves 11 right of 12 questions, which is too few to
        // complete the mode.
        assertNotNull(find(screen.questionFrame, "Right answers: 11 of 12\nNot completed yet"));
        for (String[] mode : new String[][]{{"Maps", "4 Cantons"}, {"Coats of Arms", "4 Coats"}}) {
            screen = open(mode[0], mode[1]);
            assertTrue(screen instanceof ChoiceModeFragment);
            playChoices(screen);
            assertNotNull(find(screen.questionFrame, "Right answers: 12 of 12\nNot completed yet"));
        }
    }

    @Test
    public void timedGameEndsWithTheClock() {
        QuizFragment screen = open("All", "1 Minute");
        for (int i = 0; i < 3; i++) {
            tile(screen, true).performClick();
            idle(QuizFragment.ANSWER_DELAY);
        }
        // Three answers of ANSWER_DELAY each use only seconds of the minute, so the clock still
        // starts with 5.
        assertTrue(screen.statusView.getText().toString().startsWith("Time: 5"));
        // Idling a full minute runs out the clock, and Play again then starts a new game on the
        // same screen.
        idle(60_000);
        assertTrue(screen.quiz.finished);
        assertNotNull(find(screen.questionFrame, "Right answers: 3 of 3\nNot completed yet"));
        find(screen.answerArea, "Play again").performClick();
        assertFalse(screen.quiz.finished);
    }

    @Test
    public void sequentialFirstGameInListOrderShowsCantonAndCoatTiles() {
        QuizFragment screen = open("Capitals", "Sequential");
        // The first game follows list order, ids 1 to 15, and each right tile shows the canton's
        // name over its coat.
        assertEquals(1, screen.quiz.getCurrentItem().getId());
        for (int i = 0; i < 15; i++) {
            assertEquals(i + 1, screen.quiz.getCurrentItem().getId());
            View tile = tile(screen, true);
            assertCanton(tile, screen.quiz.getCurrentItem().getResourceId("state"));
            tile.performClick();
            idle(QuizFragment.ANSWER_DELAY);
        }
        assertNotNull(find(screen.questionFrame, "Right answers: 15 of 15\nCompleted!"));
        // Back returns to the group menu with the ✓ mark, and back again shows the group count of
        // 1/7.
        home.onBackPressed();
        idle(0);
        assertEquals("Sequential ✓", HomeTest.menu(home).get(3));
        home.onBackPressed();
        assertEquals("Capitals 1/7", HomeTest.menu(home).get(1));
    }

    @Test
    public void lettersAreTypedAndAWrongKeyCountsWrong() {
        for (String[] mode : new String[][]{{"Maps", "Easy"}, {"Capitals", "Hard"}}) {
            LettersModeFragment screen = (LettersModeFragment) open(mode[0], mode[1]);
            type(screen, screen.letters().substring(0, 1));
            char next = screen.letters().charAt(1);
            ViewGroup keys = (ViewGroup) screen.answerArea.getChildAt(1);
            // The key row is child 1 of the answer area; key 0 is pressed unless it shows the next
            // letter, in which case key 1 is pressed.
            keys.getChildAt(((Button) keys.getChildAt(0)).getText().charAt(0) == next ? 1 : 0)
                    .performClick();
            // A wrong key counts as wrong at once, and typing each whole answer then plays the
            // game to 5 right.
            assertEquals(1, screen.quiz.wrongCount);
            idle(QuizFragment.ANSWER_DELAY);
            while (!screen.quiz.finished) {
                type(screen, screen.letters());
                idle(QuizFragment.ANSWER_DELAY);
            }
            assertEquals(5, screen.quiz.rightCount);
        }
    }

    @Test
    public void hintsSpendOneAndShowTheAnswer() {
        QuizFragment screen = open("Capitals", "4 Capitals");
        // The button label carries the fresh count of 30. Pressing it spends one hint, updates the
        // subtitle, and colours the right tile with RIGHT_COLOR.
        find(screen.statusView.getRootView(), "Hint (30)").performClick();
        assertEquals(29, Hints.INSTANCE.getHints());
        assertEquals("Hints: 29", home.getActionBar().getSubtitle().toString());
        View right = tile(screen, true);
        assertEquals(QuizFragment.RIGHT_COLOR,
                ((android.graphics.drawable.ColorDrawable) right.getBackground()).getColor());
        // Clicking the right tile after a hint still counts as wrong.
        right.performClick();
        assertEquals(1, screen.quiz.wrongCount);
        idle(QuizFragment.ANSWER_DELAY);

        LettersModeFragment letters = (LettersModeFragment) open("Maps", "Hard");
        // With no hints left the letter screen shows a toast; after one hint is added, it reveals
        // the first letter followed by blanks.
        Hints.INSTANCE.addHints(-100);
        letters.hintButton.performClick();
        assertEquals("No hints left", ShadowToast.getTextOfLatestToast());
        Hints.INSTANCE.addHints(1);
        letters.hintButton.performClick();
        assertTrue(((TextView) letters.answerArea.getChildAt(0)).getText().toString()
                .startsWith(letters.letters().substring(0, 1) + " _"));
    }

    @Test
    public void flashcardsFlipAndRestoreTheMapHighlight() {
        // GameState is filled before opening so that the screen plays this seeded game, which
        // keeps the mix of name-hiding cards repeatable.
        GameState.getInstance().modeName = "MapsFlashcards";
        GameState.getInstance().quiz = ModeFactory.getQuizMode("MapsFlashcards").newGame(new Random(3));
        StateFlashcardsFragment cards = (StateFlashcardsFragment) open("Maps", "Flashcards");
        int nameAsked = 0;
        for (int i = 0; i < 5; i++) {
            View card = cards.questionFrame.getChildAt(0);
            assertEquals("Flashcards  " + (i + 1) + " / 5", cards.statusView.getText().toString());
            boolean hidden = "name".equals(cards.quiz.questionField);
            // A card asking for the name shows the map without highlight; any other card hides its
            // question text until it is flipped.
            if (hidden) {
                nameAsked++;
                assertFalse(cards.mapDrawable.state.highlighted);
            } else {
                assertEquals(View.INVISIBLE, card.findViewById(R.id.question_text).getVisibility());
            }
            card.performClick();
            assertTrue(cards.mapDrawable.state.highlighted);
            assertEquals(View.VISIBLE, card.findViewById(R.id.question_text).getVisibility());
            find(cards.answerArea, "Next").performClick();
        }
        // Seed 3 gives both kinds of card among the five.
        assertTrue(nameAsked > 0 && nameAsked < 5);
        assertNotNull(find(cards.questionFrame, "Cards seen: 5"));

        QuizFragment all = open("All", "Flashcards");
        for (int i = 0; i < 5; i++) {
            View card = all.questionFrame.getChildAt(0);
            // Flashcards for All show three answer views, and all of them become visible when the
            // card is flipped.
            assertEquals(3, all.answerViews.size());
            card.performClick();
            for (View answer : all.answerViews)
                assertEquals(View.VISIBLE, answer.getVisibility());
            find(all.answerArea, "Next").performClick();
        }
        assertTrue(all.quiz.finished);
    }

    /** Checks that the view shows a canton's name over its coat. */
    static void assertCanton(View view, int name) {
        // Child 0 holds the name text and child 1 the coat image, drawn as an SvgDrawable.
        ViewGroup group = (ViewGroup) view;
        assertEquals(view.getContext().getString(name),
                ((ScalableTextView) group.getChildAt(0)).getText().toString());
        assertTrue(((ImageView) group.getChildAt(1)).getDrawable() instanceof SvgDrawable);
    }

    @Test
    public void aTurnDuringAGameKeepsTheGameAndItsGroup() {
        ActivityController<QuizHome> controller = Robolectric.buildActivity(QuizHome.class).setup();
        HomeTest.tap(controller.get(), "Capitals");
        HomeTest.tap(controller.get(), "4 Capitals");
        idle(0);
        QuizItem asked = GameState.getInstance().quiz.getCurrentItem();
        // "+land" turns the device and configurationChange recreates the activity. The game in
        // GameState and the open group survive, the menu stays hidden, and back then shows the
        // Capitals group.
        RuntimeEnvironment.setQualifiers("+land");
        home = controller.configurationChange().get();
        idle(0);
        assertEquals(View.GONE, home.menuList.getVisibility());
        assertEquals("Capitals", home.getTitle().toString());
        assertSame(asked, ((QuizFragment) home.getFragmentManager().findFragmentById(R.id.container))
                .quiz.getCurrentItem());
        home.onBackPressed();
        idle(0);
        assertEquals(View.VISIBLE, home.menuList.getVisibility());
        assertEquals("4 Capitals", HomeTest.menu(home).get(0));
    }
}
