/*
 * Drives the home activity under Robolectric. menu reads each list row's title and count through
 * the adapter, tap clicks the first row whose text starts with a title, launch builds QuizHome,
 * and complete finishes a mode through the engine. The tests check the group and mode menus, the
 * counts and ✓ marks after completion, progress resets in a group and everywhere, and the saving
 * of hints when the activity pauses.
 */
package app;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.asmolgam.switzerland.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.mode.Hints;
import app.mode.ModeFactory;
import app.quiz.cantons.QuizHome;
import app.quiz.core.model.QuizTypes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends QuizTestBase {

    static List<String> menu(Home home) {
        ListView list = home.findViewById(R.id.menu_list);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are built fresh from the adapter, so every item is read, including rows that
            // are not on screen.
            android.view.View row = adapter.getView(i, null, list);
            String count = ((TextView) row.findViewById(R.id.menu_count)).getText().toString();
            // An empty count leaves a trailing space that trim removes, so the row reads "Table".
            rows.add((((TextView) row.findViewById(R.id.menu_title)).getText() + " " + count).trim());
        }
        return rows;
    }

    static void tap(Home home, String title) {
        List<String> rows = menu(home);
        for (int i = 0; i < rows.size(); i++)
            if (rows.get(i).startsWith(title)) {
                // The click passes no row view and uses the position as the item id.
                home.menuList.performItemClick(null, i, i);
                return;
            }
        fail(title + " not in " + rows);
    }

    static Home launch() {
        return Robolectric.buildActivity(QuizHome.class).setup().get();
    }

    /** Completes a mode whose goal is 5 at the correct level. */
    static void complete(String name) {
        QuizTypes game = ModeFactory.getQuizMode(name).newGame(new Random());
        for (int i = 0; i < 5; i++) {
            game.answer(true);
            game.nextQuestion();
        }
    }

    @Test
    public void menuOpensGroupsAndBackReturns() {
        Home home = launch();
        assertEquals("Swiss Cantons", home.getTitle().toString());
        // A fresh install shows 30 hints, and each group shows completed/total modes while Table
        // has no count.
        assertEquals("Hints: 30", home.getActionBar().getSubtitle().toString());
        assertEquals(List.of("Maps 0/4", "Capitals 0/7", "Coats of Arms 0/7", "All 0/2", "Table"),
                menu(home));
        tap(home, "Capitals");
        assertEquals(List.of("4 Capitals", "4 Cantons", "Easy", "Sequential", "1 Minute, Capitals",
                "4 Cantons, 1 Minute", "Hard", "Flashcards"), menu(home));
        // Back from a group returns to the main menu, and back at the main menu finishes the
        // activity.
        home.onBackPressed();
        assertEquals("Maps 0/4", menu(home).get(0));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void savedCompletionIsCountedAndMarkedAfterARestart() {
        complete("CapitalsSequential");
        // saveData(true) writes the completion to the preferences before restart reads them again.
        Hints.INSTANCE.saveData(true);
        restart();
        Home home = launch();
        assertEquals("Capitals 1/7", menu(home).get(1));
        tap(home, "Capitals");
        assertEquals("Sequential ✓", menu(home).get(3));
    }

    @Test
    public void resetProgressInAGroupThenEverywhere() throws Exception {
        complete("CapitalsSequential");
        complete("CoatsSequential");
        Home home = launch();
        tap(home, "Capitals");
        // A reset inside the Capitals group clears only that group, so the Coats of Arms
        // completion stays until the reset at the main menu. The saved JSON then keeps an empty
        // levels object for that mode.
        shadowOf(home).clickMenuItem(R.id.reset_progress);
        assertEquals("Sequential", menu(home).get(3));
        home.onBackPressed();
        assertEquals(List.of("Capitals 0/7", "Coats of Arms 1/7"), menu(home).subList(1, 3));
        shadowOf(home).clickMenuItem(R.id.reset_progress);
        assertEquals("Coats of Arms 0/7", menu(home).get(2));
        JSONObject saved = new JSONObject(preferences.getString("data", null));
        assertEquals(0, saved.getJSONObject("modes").getJSONObject("CoatsSequential")
                .getJSONObject("levels").length());
    }

    @Test
    public void hintCountSurvivesARestart() {
        ActivityController<QuizHome> controller = Robolectric.buildActivity(QuizHome.class).setup();
        Hints.INSTANCE.addHints(-2);
        // Pausing the activity saves the hint count, so 30 − 2 reads back as 28 after restart.
        controller.pause();
        restart();
        assertEquals(28, new Hints().getHints());
    }
}
