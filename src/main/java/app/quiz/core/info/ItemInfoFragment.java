/*
 * Finds its item in onCreate by matching the "item" id against the list that
 * CantonHolderDataSource returns for the "data" name, so withItem must set both arguments before
 * the fragment is created. Without a custom layout the whole view is one TextView of the item's
 * "wiki" string. Subclasses that return true from hasCustomLayout get the inflated layout filled
 * by bindItem, and its button's address is built by getWikiUrl when tapped. onStart sizes the
 * window from the screen's pixel size, passed through adjustSize.
 */
package app.quiz.core.info;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.asmolgam.switzerland.R;

import java.util.Locale;

import app.quiz.cantons.data.CantonHolderDataSource;
import app.quiz.core.model.QuizItem;
import app.quiz.core.util.ResourceText;
import app.quiz.core.util.ViewUtils;
import app.widget.Item;

/**
 * A dialog about one item, named by the arguments "data" (its list) and "item" (its id). With a
 * custom layout it binds the app's info layout, whose Wikipedia button opens the item's article.
 */
public class ItemInfoFragment extends DialogFragment {

    /**
     * Stays null when no list item has the requested id; if ids repeat, the last match wins.
     */
    public QuizItem item;

    /**
     * Generic so that a caller gets its own subclass back; any arguments already set are replaced.
     */
    public static <T extends ItemInfoFragment> T withItem(T fragment, String dataName, int id) {
        Bundle args = new Bundle();
        args.putString("data", dataName);
        args.putInt("item", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getArguments().getInt("item");
        // Scans the whole list; each Item is a QuizItem because Item implements that interface.
        for (Item listItem : CantonHolderDataSource.INSTANCE
                .getList(getArguments().getString("data")).items)
            if (listItem.id == id)
                item = listItem;
    }

    /**
     * Default false keeps the plain text view; subclasses return true to use item_info and
     * bindItem.
     */
    public boolean hasCustomLayout() {
        return false;
    }

    /**
     * Receives the full screen size in pixels; the default leaves it unchanged.
     */
    public Point adjustSize(Point measured) {
        return measured;
    }

    /**
     * Called only on the custom layout path, before the button listener is attached.
     */
    public void bindItem(View view, QuizItem cardItem) {
    }

    public void setImage(int resId, ImageView view, boolean large) {
        ViewUtils.setImage(resId, view, large);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!hasCustomLayout()) {
            TextView view = new TextView(getContext());
            // ResourceText gives empty text when the item has no "wiki" resource (id 0), rather
            // than looking up id 0.
            view.setText(ResourceText.getText(getContext(), item.getResourceId("wiki")));
            return view;
        }
        View view = inflater.inflate(R.layout.item_info, container, false);
        bindItem(view, item);
        // The address is built at tap time, so it follows the locale in force when the button is
        // pressed.
        view.findViewById(R.id.wikipedia).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getWikiUrl()))));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Point size = new Point(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        // The return value is ignored, so an override must change the given Point in place to
        // affect the window size.
        adjustSize(size);
        getDialog().getWindow().setLayout(size.x, size.y);
    }

    /**
     * https://LANG.wikipedia.org/wiki/TITLE: LANG the device language when the app has an id
     * lang_LANG, else en; TITLE the name table's title for the item's "wiki" string, else that
     * string in LANG with spaces as '_'.
     */
    public String getWikiUrl() {
        // Works on a copy, so setting its locale below leaves the fragment's own resources
        // untouched.
        Configuration configuration = new Configuration(getResources().getConfiguration());
        String language = configuration.getLocales().get(0).getLanguage();
        // An id resource named lang_<code> marks a supported language; getIdentifier returns 0
        // without one, so a device language "xx" with no lang_xx falls back to English.
        int languageId = getResources().getIdentifier("lang_" + language, "id",
                getContext().getPackageName());
        if (languageId == 0) {
            language = "en";
            languageId = R.id.lang_en;
        }
        int wiki = item.getResourceId("wiki");
        // A null title means the name table has no entry for this language and string, so one is
        // made from the string itself.
        String title = CantonHolderDataSource.INSTANCE.getNames().getTitle(languageId, wiki);
        if (title == null) {
            // A context with the chosen locale yields the "wiki" string in that language; "Foo
            // Bar" becomes "Foo_Bar".
            configuration.setLocale(new Locale(language));
            title = getContext().createConfigurationContext(configuration).getString(wiki).replace(' ', '_');
        }
        return "https://" + language + ".wikipedia.org/wiki/" + title;
    }
}
