/*
 * Holds small view helpers for the quiz screens: an orientation check and two ways to put an
 * SvgDrawable into an ImageView, one for a map with an area drawn over it and one for a single
 * picture at a chosen scale.
 */
package app.quiz.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.ImageView;

import app.quiz.core.graphics.SvgDrawable;
import app.quiz.core.model.SvgImage;

public final class ViewUtils {

    /**
     * Reads the current configuration, so the result follows the orientation at the time of the
     * call.
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Shows the map with its area highlighted, padding in px.
     */
    public static void setSvg(SvgImage image, ImageView view, int padding) {
        view.setScaleType(image.scaleType);
        view.setPadding(padding, padding, padding, padding);
        // Scale 1 draws the map at full size, and x and y place the area on it.
        view.setImageDrawable(new SvgDrawable(view.getResources(), image.mapResource,
                image.areaResource, image.x, image.y, 1));
    }

    /**
     * Shows a raw SVG picture at its full size when large, else at half.
     */
    public static void setImage(int resId, ImageView view, boolean large) {
        view.setImageDrawable(new SvgDrawable(view.getResources(), resId, large ? 1 : 0.5f));
    }
}
