/*
 * Hosts the whole menu and every mode screen in one activity. A list shows the current group's
 * sub-groups first, then its modes; tapping a group rebuilds the list in place, and tapping a mode
 * adds that mode's fragment on the back stack. A back-stack listener hides the list while a screen
 * is open and rebuilds it when the last screen closes, so counts and completion marks follow the
 * progress just made. Back first closes a screen, then climbs to the parent group, then leaves the
 * app. The current group is saved by name across recreation, and hint data is saved on pause and
 * after a reset.
 */
package app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.asmolgam.switzerland.R;

import java.util.ArrayList;
import java.util.List;

import app.mode.Hints;
import app.mode.Mode;
import app.mode.ModeFactory;
import app.mode.ModeGroup;
import app.mode.Settings;
import app.mode.TableMode;
import app.quiz.BaseQuizMode;
import app.quiz.core.info.ItemInfoFragment;
import app.quiz.modes.LettersStateFragment;
import app.quiz.modes.MultipleStateFragment;
import app.quiz.modes.SixStateFragment;
import app.quiz.modes.StateFlashcardsFragment;
import app.quiz.state.info.StateInfoRenderer;

/**
 * The menu: the current group's sub-groups (with completed/playable counts), then its modes (a
 * mark when completed). A mode opens its screen here, in a fragment. The action bar shows the
 * hints.
 */
public class Home extends Activity {

    public static final String ROOT_GROUP = "MainMenu";

    public ModeGroup group;
    public ListView menuList;

    /**
     * A row of the menu: a sub-group or a mode, by name.
     */
    public static class Entry {
        public final String name;
        public final boolean isGroup;

        Entry(String name, boolean isGroup) {
            this.name = name;
            this.isGroup = isGroup;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Settings are loaded before anything else in onCreate, so the saved state is already in
        // place for the fragments and modes created afterwards.
        Settings.instance().load(getSharedPreferences("settings", MODE_PRIVATE));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        menuList = findViewById(R.id.menu_list);
        menuList.setOnItemClickListener((parent, view, position, id) -> {
            Entry entry = (Entry) parent.getItemAtPosition(position);
            if (entry.isGroup)
                showGroup(ModeFactory.getGroup(entry.name));
            else
                openMode(entry.name);
        });
        // Fires on every push and pop. When the stack becomes empty, the list is shown again and
        // rebuilt through showGroup, so a mode completed on the screen just closed gets its mark
        // and its group's count is updated.
        getFragmentManager().addOnBackStackChangedListener(() -> {
            boolean inMenu = getFragmentManager().getBackStackEntryCount() == 0;
            menuList.setVisibility(inMenu ? View.VISIBLE : View.GONE);
            if (inMenu)
                showGroup(group);
        });
        // rebuilt: the group that was open, and no menu behind a restored screen
        showGroup(ModeFactory.getGroup(savedInstanceState == null ? ROOT_GROUP
                : savedInstanceState.getString("group")));
        // The system has already restored any open screens here without the back-stack listener
        // firing, so the list must be hidden by hand or it would show behind the screen.
        if (getFragmentManager().getBackStackEntryCount() > 0)
            menuList.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // group is never null here because onCreate always sets it through showGroup.
        outState.putString("group", group.name);
    }

    /**
     * Each call replaces the adapter rather than updating it. The rows are rebuilt from the
     * group's lists in order: sub-groups before modes. The hint subtitle is refreshed with them.
     */
    public void showGroup(ModeGroup group) {
        this.group = group;
        setTitle(group.title);
        List<Entry> entries = new ArrayList<>();
        for (String name : group.groups)
            entries.add(new Entry(name, true));
        for (String name : group.modes)
            entries.add(new Entry(name, false));
        // Resource 0 is never inflated by ArrayAdapter because getView is overridden. Recycled
        // rows are reused and fully re-bound.
        menuList.setAdapter(new ArrayAdapter<Entry>(this, 0, entries) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null)
                    view = LayoutInflater.from(getContext())
                            .inflate(R.layout.menu_item, parent, false);
                bindEntry(view, getItem(position));
                return view;
            }
        });
        updateHints();
    }

    /**
     * A sub-group row shows "completed/playable" from ModeFactory.countGroup; for example, 2 of 5
     * playable modes done gives "2/5". A mode row gets the mark only for a completed BaseQuizMode.
     * Every other mode is set to an empty string, so a recycled row never keeps an old mark.
     */
    void bindEntry(View view, Entry entry) {
        ImageView icon = view.findViewById(R.id.menu_icon);
        TextView title = view.findViewById(R.id.menu_title);
        TextView count = view.findViewById(R.id.menu_count);
        if (entry.isGroup) {
            ModeGroup subGroup = ModeFactory.getGroup(entry.name);
            ModeGroup.GroupCounts counts = ModeFactory.countGroup(subGroup);
            icon.setImageResource(subGroup.icon);
            title.setText(subGroup.title);
            count.setText(counts.completedCount + "/" + counts.modeCount);
        } else {
            Mode mode = ModeFactory.getMode(entry.name);
            icon.setImageResource(mode.info.icon);
            title.setText(mode.info.title);
            boolean completed = mode instanceof BaseQuizMode && ((BaseQuizMode) mode).isCompleted();
            count.setText(completed ? getString(R.string.completed_mark) : "");
        }
    }

    /**
     * Shows the current hint count in the action bar.
     */
    public void updateHints() {
        getActionBar().setSubtitle(getString(R.string.hints_count, Hints.INSTANCE.getHints()));
    }

    /**
     * Opens the mode's screen in a fragment that takes the mode's name as argument "mode".
     */
    public void openMode(String name) {
        // A mode without a screen, such as a SimpleMode, makes the tap do nothing.
        Fragment screen = createScreen(ModeFactory.getMode(name));
        if (screen == null)
            return;
        Bundle args = new Bundle();
        args.putString("mode", name);
        screen.setArguments(args);
        // The screen is added over the container rather than replacing it, and pushed under the
        // mode's name. This push is what hides the menu list through the back-stack listener.
        getFragmentManager().beginTransaction().add(R.id.container, screen)
                .addToBackStack(name).commit();
    }

    /**
     * The screen of a mode, or null when it has none.
     */
    protected Fragment createScreen(Mode mode) {
        // TableMode is checked first because it is not a quiz. Any other non-quiz mode, and a quiz
        // whose type is NONE, gets null.
        if (mode instanceof TableMode)
            return new TableFragment();
        if (!(mode instanceof BaseQuizMode))
            return null;
        switch (((BaseQuizMode) mode).options.quizType) {
            case MULTIPLE_CHOICE:
                return new MultipleStateFragment();
            case SEQUENTIAL_CHOICE:
                return new SixStateFragment();
            case LETTER_HARD:
            case LETTER_EASY:
                return new LettersStateFragment();
            case FLASHCARD:
                return new StateFlashcardsFragment();
        }
        return null;
    }

    /**
     * Shows the info dialog of the item with that id in the list.
     */
    public void showItemInfo(String dataName, int id) {
        ItemInfoFragment.withItem(new StateInfoRenderer(), dataName, id)
                .show(getFragmentManager(), "info");
    }

    @Override
    public void onBackPressed() {
        // The order matters: an open screen closes first, and the menu only climbs groups once no
        // screen is left.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return;
        }
        // The parent is found by scanning every group in ModeFactory.rootGroups for one that lists
        // the current group's name. If none lists it, the app is left as it is at the root.
        if (!ROOT_GROUP.equals(group.name)) {
            for (ModeGroup parent : ModeFactory.rootGroups.groups.values())
                if (parent.groups.contains(group.name)) {
                    showGroup(parent);
                    return;
                }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.reset_progress)
            return super.onOptionsItemSelected(item);
        // At the root every mode is reset through ModeFactory.resetAll. Inside a group, that group
        // is passed to ModeFactory.loadGroup instead. Afterwards the list is rebuilt so the counts
        // and marks show the reset.
        if (ROOT_GROUP.equals(group.name))
            ModeFactory.resetAll();
        else
            ModeFactory.loadGroup(group);
        Hints.INSTANCE.saveData(true);
        showGroup(group);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Hints.INSTANCE.saveData(true);
    }
}
