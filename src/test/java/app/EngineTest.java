/*
 * Exercises the quiz engine without screens: modes are fetched by name from ModeFactory, and games
 * start from seeded Random values so that questions repeat from run to run. Each question is
 * answered through the answer helper. The tests check mode classes, choices, level and goal
 * tracking, the return of wrong answers, the timed clock, saving and loading, group counts, hints
 * and module loading. Every test starts from the fresh state that QuizTestBase sets up.
 */
package app;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.locale.cantons.CapitalList;
import app.locale.cantons.SwissCantonNames;
import app.mode.Hints;
import app.mode.ModeFactory;
import app.mode.ModeGroup;
import app.mode.ModuleHolder;
import app.mode.TableMode;
import app.quiz.BaseQuizMode;
import app.quiz.FlashcardMode;
import app.quiz.LetterMode;
import app.quiz.QuizMode;
import app.quiz.cantons.data.CantonHolderDataSource;
import app.quiz.core.model.QuizItem;
import app.quiz.core.model.QuizTypes;
import com.asmolgam.switzerland.R;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

public class EngineTest extends QuizTestBase {

    private static BaseQuizMode mode(String name) {
        return ModeFactory.getQuizMode(name);
    }

    /** Answers the current question right (or wrong) and moves on. */
    private static void answer(QuizTypes game, boolean right) {
        // The answer is recorded against the current question before nextQuestion moves on, so
        // callers read game.current before calling this helper.
        game.answer(right);
        game.nextQuestion();
    }

    @Test
    public void everyModeBuildsTheClassOfItsType() {
        Set<String> names = new HashSet<>();
        // A set is used so that a name listed more than once counts once; 25 distinct modes are
        // expected.
        for (String name : ModeFactory.rootGroups.getNames())
            names.add(name);
        assertEquals(25, names.size());
        for (String name : names) {
            Object mode = ModeFactory.getMode(name);
            // The class follows the name: MainTable is the table, a Flashcards suffix gives a
            // flashcard mode, an Easy suffix gives a letter mode, and every other name gives a
            // choice quiz.
            Class<?> expected = name.equals("MainTable") ? TableMode.class
                    : name.endsWith("Flashcards") ? FlashcardMode.class
                    : name.endsWith("Easy") ? LetterMode.class : QuizMode.class;
            assertEquals(name, expected, mode.getClass());
            // A second lookup must return the same object, so a mode is built only once per
            // ModeFactory cache.
            assertSame(mode, ModeFactory.getMode(name));
        }
        // Unknown mode or list names throw instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> ModeFactory.getMode("Nope"));
        assertThrows(IllegalArgumentException.class,
                () -> CantonHolderDataSource.INSTANCE.getList("Data_Nope"));
    }

    @Test
    public void capitalsMultipleAsksACantonAndOffersFourCapitals() {
        QuizTypes game = mode("CapitalsMultiple").newGame(new Random(1));
        assertEquals("state", game.questionField);
        assertEquals("name", game.answerField);
        assertTrue(game.getCurrentItem() instanceof app.locale.cantons.NamedStateItem);
        assertEquals(4, game.choices.size());
        Set<Integer> capitals = new HashSet<>();
        int right = 0;
        for (QuizItem choice : game.choices) {
            capitals.add(choice.getResourceId("name"));
            if (game.isCorrect(choice))
                right++;
        }
        // Four distinct capital resource ids show that no capital is offered twice, and exactly
        // one of them is correct.
        assertEquals(4, capitals.size());
        assertEquals(1, right);
        assertTrue(game.answer(game.getCurrentItem()));
    }

    @Test
    public void allModesNeverAnswerWithTheAskedField() {
        QuizTypes game = mode("AllMultiple").newGame(new Random(2));
        // AllMultiple games have 12 questions, and no question may be answered with the field it
        // asks or with the map.
        for (int i = 0; i < 12; i++) {
            assertNotEquals(game.questionField, game.answerField);
            assertNotEquals("map", game.answerField);
            answer(game, true);
        }
        assertTrue(game.finished);
        assertEquals(12, game.rightCount);
    }

    @Test
    public void levelsMoveWithAnswersAndHintsCountWrong() {
        BaseQuizMode mode = mode("CoatsSequential"); // goal: 5 at the correct level
        QuizTypes game = mode.newGame(new Random(3));
        for (int i = 0; i < 4; i++)
            answer(game, true);
        assertFalse(mode.isCompleted());
        QuizTypes.Question hinted = game.current;
        // A hint before a right answer counts that answer as wrong, so the hinted question's level
        // drops to 0 and the right count stays at 4 after five answers.
        game.useHint();
        answer(game, true);
        assertEquals(Integer.valueOf(0), mode.levels.get(hinted.key()));
        assertEquals(4, game.rightCount);
        // The sixth answer is needed because the hinted one did not count; it brings five
        // questions to the correct level. A completed mode stays playable, while an unplayed
        // flashcard mode is not.
        answer(game, true);
        assertTrue(mode.isCompleted());
        assertTrue(mode.isPlayable());
        assertFalse(mode("MapsFlashcards").isPlayable());
    }

    @Test
    public void untimedGoalIsEveryQuestionOfTheList() {
        BaseQuizMode mode = mode("MapsMultiple");
        assertEquals(26, mode.getGoal());
        // Each game asks 12 of the 26 items, so at least three games are needed before every item
        // reaches the correct level; the unseeded Random makes the number of games vary.
        while (!mode.isCompleted()) {
            QuizTypes game = mode.newGame(new Random());
            assertEquals(12, game.questions.size());
            while (!game.finished)
                answer(game, true);
        }
        assertEquals(26, mode.getCountAtCorrectLevel());
    }

    @Test
    public void wrongAnswersComeBackAtMostRepeatCountTimes() {
        QuizTypes game = mode("MapsEasy").newGame(new Random(4));
        QuizTypes.Question first = game.current;
        int asked = 0;
        while (!game.finished) {
            if (game.current == first)
                asked++;
            answer(game, false);
        }
        // The first question is asked 1 + 5 times, so each of the game's 5 questions returns 5
        // times after its first wrong answer, giving 5 + 5 × 5 = 30 wrong answers.
        assertEquals(6, asked);
        assertEquals(5 + 5 * 5, game.wrongCount);
    }

    @Test
    public void timedModeKeepsTheBestCountUntilTheClockEnds() {
        BaseQuizMode mode = mode("AllTime"); // goal: 25 right in one game
        QuizTypes game = mode.newGame(new Random(5));
        for (int i = 0; i < 30; i++)
            answer(game, true);
        // Right answers never finish a timed game; only the clock does. Idling 61 s of looper time
        // runs out the minute, after which nextQuestion returns false and 30 becomes the best
        // count.
        assertFalse(game.finished);
        idleMainLooper(61, TimeUnit.SECONDS);
        assertFalse(game.nextQuestion());
        assertEquals(30, mode.bestCount);
        assertTrue(mode.isCompleted());
        QuizTypes worse = mode.newGame(new Random(6));
        answer(worse, true);
        idleMainLooper(61, TimeUnit.SECONDS);
        worse.nextQuestion();
        // A later game with a single right answer leaves the best count at 30.
        assertEquals(30, mode.bestCount);
    }

    @Test
    public void sequentialPlaysTheFirstGameInListOrderOnly() throws Exception {
        BaseQuizMode mode = mode("CapitalsSequential");
        QuizTypes first = mode.newGame(new Random(7));
        List<Integer> ids = new ArrayList<>();
        for (QuizTypes.Question q : first.questions)
            ids.add(q.item.getId());
        List<Integer> listOrder = new ArrayList<>();
        for (int id = 1; id <= 15; id++)
            listOrder.add(id);
        // The first game asks items 1 to 15 in list order with six choices each.
        assertEquals(listOrder, ids);
        assertEquals(6, first.choices.size());
        JSONObject saved = new JSONObject();
        mode.save(saved);
        mode.resetAll();
        mode.load(saved);
        ids.clear();
        for (QuizTypes.Question q : mode.newGame(new Random(7)).questions)
            ids.add(q.item.getId());
        // After saving, resetting and loading back, the next game with the same seed no longer
        // follows list order, so the loaded progress took effect.
        assertNotEquals(listOrder, ids);
    }

    @Test
    public void progressAndHintsSurviveARestart() {
        QuizTypes game = mode("CapitalsSequential").newGame(new Random(8));
        for (int i = 0; i < 5; i++)
            answer(game, true);
        ((TableMode) ModeFactory.getMode("MainTable")).sortColumn = 2;
        // Five right answers complete the mode; saveData(true) stores that progress, the sort
        // column and 30 − 3 = 27 hints, and restart reads them back into newly built modes.
        Hints.INSTANCE.addHints(-3);
        Hints.INSTANCE.saveData(true);
        restart();
        assertTrue(mode("CapitalsSequential").isCompleted());
        assertEquals(2, ((TableMode) ModeFactory.getMode("MainTable")).sortColumn);
        assertEquals(27, new Hints().getHints());
    }

    @Test
    public void resetAllAndLoadGroupClearProgress() {
        for (String name : new String[]{"CapitalsSequential", "CoatsSequential"}) {
            QuizTypes game = mode(name).newGame(new Random(9));
            for (int i = 0; i < 5; i++)
                answer(game, true);
        }
        ModeGroup capitals = ModeFactory.getGroup("Capitals");
        // Completing one mode in each of two groups counts 1 in Capitals and 2 of the 20 modes in
        // MainMenu.
        assertEquals(1, ModeFactory.countGroup(capitals).completedCount);
        ModeGroup.GroupCounts all = ModeFactory.countGroup(ModeFactory.getGroup("MainMenu"));
        assertEquals(20, all.modeCount);
        assertEquals(2, all.completedCount);
        // loadGroup clears only the modes of the given group, while resetAll clears every group.
        ModeFactory.loadGroup(capitals);
        assertFalse(mode("CapitalsSequential").isCompleted());
        assertTrue(mode("CoatsSequential").isCompleted());
        ModeFactory.resetAll();
        assertEquals(0, ModeFactory.countGroup(ModeFactory.getGroup("MainMenu")).completedCount);
    }

    @Test
    public void easyKeyboardHoldsTheAnswerLettersAndFourOthers() {
        List<Character> letters = ((LetterMode) mode("CapitalsEasy")).getLetters("St. Gallen", new Random(10));
        // "St. Gallen" has 7 distinct letters, S T G A L E N, in upper case, and EXTRA_LETTERS
        // other keys are added to them.
        assertEquals(7 + LetterMode.EXTRA_LETTERS, letters.size());
        assertTrue(letters.containsAll(List.of('S', 'T', 'G', 'A', 'L', 'E', 'N')));
    }

    @Test
    public void wikiTitlesByLanguage() {
        SwissCantonNames names = CantonHolderDataSource.INSTANCE.getNames();
        // Zurich has a German title, Aargau has no English one, and the capital list holds all 26
        // cantons.
        assertEquals("Kanton_Zürich", names.getTitle(R.id.lang_de, R.string.Zurich));
        assertNull(names.getTitle(R.id.lang_en, R.string.Aargau));
        assertEquals(26, new CapitalList().items.size());
    }

    @Test
    public void moduleHolderLoadsTheModuleFactoryOfItsPackage() {
        ModuleHolder holder = new ModuleHolder();
        // The package name "app" makes the holder load this test package's ModuleFactory, and the
        // second call returns the same instance.
        holder.packageName = "app";
        assertTrue(holder.getModule() instanceof ModuleFactory);
        assertSame(holder.getModule(), holder.getModule());
    }
}
