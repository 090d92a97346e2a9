/*
 * Gives canton map areas their own type while keeping every field and behaviour of SvgImage.
 */
package app.widget;

import app.quiz.core.model.SvgImage;

/**
 * One canton's area on the shared map.
 */
public class MapArea extends SvgImage {

    public MapArea(int mapResource, int areaResource, float x, float y) {
        super(mapResource, areaResource, x, y);
    }
}
