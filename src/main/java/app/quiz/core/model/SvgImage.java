/*
 * Holds what a map picture needs: the shared map resource, the area resource drawn over it, and
 * the area's position as fractions. ViewUtils.setSvg passes these and scaleType to SvgDrawable.
 */
package app.quiz.core.model;

import android.widget.ImageView;

/**
 * A map picture: the shared map, one area drawn on top of it, and the area's position as
 * fractions of the map's width (from the left) and height (from the bottom).
 */
public class SvgImage {

    public final int mapResource;
    public final int areaResource;
    public final float x;
    public final float y;
    /**
     * The only mutable field; setSvg applies it to the view, and the default fits the whole map.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public SvgImage(int mapResource, int areaResource, float x, float y) {
        this.mapResource = mapResource;
        this.areaResource = areaResource;
        this.x = x;
        this.y = y;
    }
}
