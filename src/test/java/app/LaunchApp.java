/*
 * Runs one launch of the app as a test. It finds the launcher activity through the package manager
 * and builds it, then replays the requested taps against the showing dialog or the activity
 * window. Finally it prints the text tree and draws the window, with any shown dialog over it,
 * into a PNG. tap and print walk the view tree depth first through visible views, and collect
 * turns a list row into one line.
 */
package app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start command (see README): launches the app's launcher activity under Robolectric, taps
 * the texts given in -Dtap (comma separated, in order), prints what the screen shows and writes
 * it to target/screen.png. As between a person's taps, one second passes after each tap; an open
 * dialog is tapped into, printed and drawn over the screen; a started activity prints its data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        // Only this app's package is queried, and the first launcher activity found is used.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        String taps = System.getProperty("tap", "");
        // An empty property gives no taps, because splitting an empty string would give one empty
        // text.
        for (String text : taps.isEmpty() ? new String[0] : taps.split(",")) {
            Dialog dialog = shownDialog();
            // A showing dialog takes the tap instead of the activity window, since it covers it.
            View root = dialog != null ? dialog.getWindow().getDecorView()
                    : activity.getWindow().getDecorView();
            if (!tap(root, text.trim()))
                System.out.println("not on screen: " + text);
            // Idling one second runs posted work and delays, such as the answer delay, before the
            // next tap.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity consumes the intent, so each started activity is printed
            // once.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null)
                System.out.println("opens " + started.getDataString());
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getTitle() + "   " + activity.getActionBar().getSubtitle());
        print(activity.findViewById(android.R.id.content));
        // The bitmap takes the laid-out size of the decor view, which follows the w411dp-h891dp
        // qualifier.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            print(window);
            // a dialog's window is centred
            canvas.translate((root.getWidth() - window.getWidth()) / 2f,
                    (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + png.getAbsolutePath());
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is showing, so a dismissed dialog is neither
        // tapped nor drawn.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the first shown view whose text is the given one (a list row by item click). */
    static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return false;
        // contentEquals compares the wanted text with any CharSequence, including styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            // Climbs from the matched text toward the root. At each step the AdapterView check
            // comes before the clickable check, so a row in a list is clicked through the list and
            // its item listener runs; elsewhere the nearest clickable view is clicked.
            while (v.getParent() instanceof View) {
                View parent = (View) v.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(v);
                    return list.performItemClick(v, position, list.getItemIdAtPosition(position));
                }
                if (v.isClickable())
                    return v.performClick();
                v = parent;
            }
        }
        // A match with nothing clickable above it falls through to here and returns false, so the
        // search goes on with the next sibling.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (tap(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Prints the shown texts: a list row or a horizontal group on one line. */
    static void print(View view) {
        // Leaves and hidden views end the walk, and a leaf prints only if it is a visible TextView
        // with text.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                    && ((TextView) view).getText().length() > 0)
                System.out.println(((TextView) view).getText());
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // A group whose parent is a list is a row, so its texts join on one line, two spaces apart
        // and trimmed.
        if (group.getParent() instanceof AdapterView) {
            StringBuilder line = new StringBuilder();
            collect(group, line);
            System.out.println(line.toString().trim());
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++)
            print(group.getChildAt(i));
    }

    /**
     * No visibility is checked here, so hidden texts inside a row are printed too.
     */
    static void collect(View view, StringBuilder line) {
        if (view instanceof TextView)
            line.append(((TextView) view).getText()).append("  ");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), line);
    }
}
