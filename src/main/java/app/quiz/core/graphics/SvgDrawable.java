/*
 * A Drawable that renders a raw SVG resource scaled to fit its bounds and centred, keeping its
 * aspect ratio. For a map it can also render an area SVG at a fractional position on the map,
 * tinted with one colour through a layer, while the shared state's highlighted flag is set. Parsed
 * SVGs are cached per resource id for the whole process, so many drawables of the same map parse
 * it once. The intrinsic size turns SVG units into pixels through the scale and the screen
 * density.
 */
package app.quiz.core.graphics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * Draws a raw SVG resource fitted into its bounds, keeping its aspect. A map also has an area,
 * drawn on top in the highlight colour while state.highlighted; the area's position is the
 * fraction of the map's width from the left and of its height from the bottom.
 */
public class SvgDrawable extends Drawable {

    public static final int HIGHLIGHT_COLOR = 0xFFD52B1E;

    /**
     * Process-wide and never cleared, keyed by resource id.
     */
    private static final SparseArray<SVG> parsed = new SparseArray<>();

    public static class SvgState {
        public final SVG svg;
        public final SVG area;
        public final float x;
        public final float y;
        /**
         * Starts true, so a map with an area shows it highlighted until the flag is cleared.
         */
        public boolean highlighted = true;

        SvgState(SVG svg, SVG area, float x, float y) {
            this.svg = svg;
            this.area = area;
            this.x = x;
            this.y = y;
        }
    }

    public final SvgState state;
    private final float scale;
    private final Paint highlightPaint = new Paint();

    /**
     * areaResource 0 draws the picture alone. scale multiplies the intrinsic size (SVG units in
     * dp).
     */
    public SvgDrawable(Resources resources, int resource, int areaResource, float x, float y,
                       float scale) {
        state = new SvgState(load(resources, resource),
                areaResource == 0 ? null : load(resources, areaResource), x, y);
        // Folding the density in makes one SVG unit one dp times scale. For example, a
        // 100-unit-wide view box with scale 1 at density 2 has an intrinsic width of 200 px.
        this.scale = scale * resources.getDisplayMetrics().density;
        // SRC_IN keeps the area's shape and alpha but replaces its colours with the highlight
        // colour when the layer is composited.
        highlightPaint.setColorFilter(
                new PorterDuffColorFilter(HIGHLIGHT_COLOR, PorterDuff.Mode.SRC_IN));
    }

    public SvgDrawable(Resources resources, int resource, float scale) {
        this(resources, resource, 0, 0, 0, scale);
    }

    private static SVG load(Resources resources, int resource) {
        SVG svg = parsed.get(resource);
        if (svg == null) {
            try {
                svg = SVG.getFromResource(resources, resource);
            } catch (SVGParseException e) {
                // A parse failure becomes the unchecked NotFoundException, so callers need no
                // checked-exception handling.
                throw new Resources.NotFoundException("bad SVG: " + resource);
            }
            parsed.put(resource, svg);
        }
        return svg;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF box = state.svg.getDocumentViewBox();
        // The smaller ratio makes the map fit both ways. For example, bounds of 300×200 and a
        // 100×100 box give s = 2: the map is drawn 200×200, 50 px in from the left and flush top
        // and bottom.
        float s = Math.min(bounds.width() / box.width(), bounds.height() / box.height());
        float left = bounds.left + (bounds.width() - box.width() * s) / 2;
        float top = bounds.top + (bounds.height() - box.height() * s) / 2;
        state.svg.renderToCanvas(canvas,
                new RectF(left, top, left + box.width() * s, top + box.height() * s));
        if (state.area != null && state.highlighted) {
            RectF area = state.area.getDocumentViewBox();
            // x is measured from the map's left edge. y is measured from its bottom, hence 1 − y:
            // with y = 0.25, a top of 0 and a drawn height of 200, the area's bottom sits at 150.
            // The area's own box is scaled by the same s, so its SVG units must match the map's.
            float areaLeft = left + state.x * box.width() * s;
            float areaBottom = top + (1 - state.y) * box.height() * s;
            RectF target = new RectF(areaLeft, areaBottom - area.height() * s,
                    areaLeft + area.width() * s, areaBottom);
            // The area is drawn into an offscreen layer bounded by the target. The paint's colour
            // filter is applied only when the layer is restored, tinting the area alone and
            // leaving the map beneath unchanged.
            int saved = canvas.saveLayer(target, highlightPaint);
            state.area.renderToCanvas(canvas, target);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(state.svg.getDocumentViewBox().width() * scale);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(state.svg.getDocumentViewBox().height() * scale);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
