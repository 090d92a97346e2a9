/*
 * Resets the app's shared static state before each test: the settings preferences are read again,
 * built modes are dropped and the hint count is set to 30. Subclasses call restart to mimic a new
 * process after saving data.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mode.Hints;
import app.mode.ModeFactory;
import app.mode.Settings;

/**
 * Robolectric keeps the app's static state between tests: each test starts from empty settings,
 * no built modes and 30 hints, as a fresh install does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTestBase {

    protected SharedPreferences preferences;

    @Before
    public void freshInstall() {
        preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        restart();
        // The count is set after restart, so a value read from the settings cannot override it.
        Hints.INSTANCE.hintsData.i(30);
    }

    /**
     * What a new process sees: the settings read again, no mode built yet.
     */
    protected void restart() {
        Settings.instance().load(preferences);
        ModeFactory.modes.clear();
    }
}
