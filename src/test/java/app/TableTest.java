/*
 * Drives the cantons table through the home screen and checks what it shows and opens. openTable
 * taps the Table entry and returns the fragment in the container, row renders one adapter position
 * as "state / capital", tapRow clicks matching rows and returns the dialog fragment tagged "info",
 * and wikipedia chains these on a freshly launched home. The tests build on these helpers to check
 * sort order surviving a restart, the info dialog's contents, and the Wikipedia link chosen per
 * locale.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.asmolgam.switzerland.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.quiz.cantons.QuizHome;
import app.quiz.core.graphics.SvgDrawable;
import app.quiz.core.info.ItemInfoFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TableTest extends QuizTestBase {

    /**
     * The cast gives null rather than failing when no fragment sits in R.id.container.
     */
    static TableFragment openTable(Home home) {
        HomeTest.tap(home, "Table");
        ScreensTest.idle(0);
        return (TableFragment) home.getFragmentManager().findFragmentById(R.id.container);
    }

    static String row(TableFragment table, int position) {
        ListAdapter adapter = table.list.getAdapter();
        // Passing null as the recycled view makes the adapter build a fresh row each call.
        View row = adapter.getView(position, null, table.list);
        assertTrue(((ImageView) row.findViewById(R.id.column_coat)).getDrawable() instanceof SvgDrawable);
        return ((TextView) row.findViewById(R.id.column_state)).getText() + " / "
                + ((TextView) row.findViewById(R.id.column_capital)).getText();
    }

    static ItemInfoFragment tapRow(Home home, TableFragment table, String canton) {
        // Matching on canton + " /" keeps "Appenzell" from matching "Appenzell Ausserrhoden /
        // Herisau"; there is no break, so every matching row is clicked, and with no match the
        // result is null.
        for (int i = 0; i < table.list.getAdapter().getCount(); i++)
            if (row(table, i).startsWith(canton + " /"))
                table.list.performItemClick(null, i, i);
        ScreensTest.idle(0);
        return (ItemInfoFragment) home.getFragmentManager().findFragmentByTag("info");
    }

    static String wikipedia(String canton) {
        Home home = HomeTest.launch();
        ItemInfoFragment info = tapRow(home, openTable(home), canton);
        info.getDialog().findViewById(R.id.wikipedia).performClick();
        // Reads the URI of the activity the Wikipedia button started, as recorded by Robolectric's
        // shadow.
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    @Test
    public void tableSortsByCapitalAndKeepsTheOrderAfterARestart() {
        ActivityController<QuizHome> controller = Robolectric.buildActivity(QuizHome.class).setup();
        TableFragment table = openTable(controller.get());
        assertEquals(26, table.list.getAdapter().getCount());
        // With no header clicked, rows come alphabetically by canton name, Aargau first and Zurich
        // last.
        assertEquals("Aargau / Aarau", row(table, 0));
        assertEquals("Zurich / Zurich", row(table, 25));
        controller.get().findViewById(R.id.header_coat).performClick();
        assertEquals("Appenzell Ausserrhoden / Herisau", row(table, 1));
        // Sorting by capital puts Aarau (Aargau) first and Altdorf (Uri) second.
        controller.get().findViewById(R.id.header_capital).performClick();
        assertEquals("Uri / Altdorf", row(table, 1));
        // The relaunch must still show Uri at row 1, so the sort picked by the header persists.
        controller.pause();
        restart();
        table = openTable(HomeTest.launch());
        assertEquals("Uri / Altdorf", row(table, 1));
    }

    @Test
    public void rowOpensTheInfoOfItsCanton() {
        Home home = HomeTest.launch();
        View view = tapRow(home, openTable(home), "Zurich").getDialog().getWindow().getDecorView();
        assertEquals("Zurich", ((TextView) view.findViewById(R.id.text_state)).getText().toString());
        assertEquals("Capital: Zurich",
                ((TextView) view.findViewById(R.id.text_capital)).getText().toString());
        assertTrue(((ImageView) view.findViewById(R.id.image_coat)).getDrawable() instanceof SvgDrawable);
        assertTrue(((ImageView) view.findViewById(R.id.image_map)).getDrawable() instanceof SvgDrawable);
    }

    @Test
    @Config(qualifiers = "de")
    public void wikipediaInGerman() {
        assertEquals("https://de.wikipedia.org/wiki/Kanton_Zürich", wikipedia("Zurich"));
    }

    @Test
    public void wikipediaInEnglishFromTheTableOrTheName() {
        assertEquals("https://en.wikipedia.org/wiki/Canton_of_Zürich", wikipedia("Zurich"));
        assertEquals("https://en.wikipedia.org/wiki/Appenzell_Ausserrhoden",
                wikipedia("Appenzell Ausserrhoden"));
    }

    @Test
    @Config(qualifiers = "ja")
    public void wikipediaFallsBackToEnglish() {
        assertEquals("https://en.wikipedia.org/wiki/Canton_of_Zürich", wikipedia("Zurich"));
    }
}
