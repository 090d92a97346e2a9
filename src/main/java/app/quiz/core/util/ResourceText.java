/*
 * Reads string resources through a context and treats id 0 as empty text instead of looking it up.
 */
package app.quiz.core.util;

import android.content.Context;

/**
 * Text of a string resource; id 0 gives "".
 */
public final class ResourceText {

    /**
     * getText keeps any styling spans, while getString returns plain text.
     */
    public static CharSequence getText(Context context, int id) {
        return id == 0 ? "" : context.getText(id);
    }

    public static String getString(Context context, int id) {
        return id == 0 ? "" : context.getString(id);
    }
}
