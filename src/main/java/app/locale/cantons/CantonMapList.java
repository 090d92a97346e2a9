/*
 * Builds a fixed list of 26 PictureMapItem entries, one per canton, each pairing a name string
 * resource with a MapArea. Every MapArea is made from the shared raw resource R.raw.cantons, a
 * canton-specific raw resource and two float values. Each item exposes its name under "name" and
 * "wiki", and its MapArea under "picture" as kind 4. Each PictureMapItem constructor also switches
 * its MapArea to CENTER_INSIDE scaling.
 */
package app.locale.cantons;

import com.asmolgam.switzerland.R;

import app.widget.ItemList;
import app.widget.MapArea;

/**
 * Declared final, so no subclass can add to or reorder these entries.
 */
public final class CantonMapList extends ItemList {

    /**
     * Each call to this constructor creates 26 fresh PictureMapItem and MapArea objects, so
     * separate CantonMapList instances share no item state.
     */
    public CantonMapList() {
        // Ids run from 1 to 26 in order with no gaps. Each entry differs only in its name
        // resource, its second raw resource and its two floats. Every float given here lies
        // strictly between 0 and 1; for example, Ticino uses 0.53354f and 0.00032637f. Ids are
        // local to this list: Geneva is 2 here but 1 in CapitalList, so an id cannot be carried
        // from one list to another. A new entry needs the next free id, 27.
        super(
            new PictureMapItem(1, R.string.Bern,
                new MapArea(R.raw.cantons, R.raw.cantons_bern,
                    0.19854f, 0.24184f)),
            new PictureMapItem(2, R.string.Geneva,
                new MapArea(R.raw.cantons, R.raw.cantons_geneva,
                    0.00020833f, 0.14785f)),
            new PictureMapItem(3, R.string.Zurich,
                new MapArea(R.raw.cantons, R.raw.cantons_zurich,
                    0.52271f, 0.6596f)),
            new PictureMapItem(4, R.string.Fribourg,
                new MapArea(R.raw.cantons, R.raw.cantons_fribourg,
                    0.17354f, 0.29798f)),
            new PictureMapItem(5, R.string.Ticino,
                new MapArea(R.raw.cantons, R.raw.cantons_ticino,
                    0.53354f, 0.00032637f)),
            new PictureMapItem(6, R.string.BaselStadt,
                new MapArea(R.raw.cantons, R.raw.cantons_basel,
                    0.34937f, 0.83845f)),
            new PictureMapItem(7, R.string.Vaud,
                new MapArea(R.raw.cantons, R.raw.cantons_vaud,
                    0.021875f, 0.17265f)),
            new PictureMapItem(8, R.string.StGallen,
                new MapArea(R.raw.cantons, R.raw.cantons_stgallen,
                    0.61938f, 0.52383f)),
            new PictureMapItem(9, R.string.Lucerne,
                new MapArea(R.raw.cantons, R.raw.cantons_lucerne,
                    0.41104f, 0.46508f)),
            new PictureMapItem(10, R.string.Neuchatel,
                new MapArea(R.raw.cantons, R.raw.cantons_neuchatel,
                    0.10521f, 0.50294f)),
            new PictureMapItem(11, R.string.Valais,
                new MapArea(R.raw.cantons, R.raw.cantons_valais,
                    0.17771f, 0.0068538f)),
            new PictureMapItem(12, R.string.Uri,
                new MapArea(R.raw.cantons, R.raw.cantons_uri,
                    0.53438f, 0.34367f)),
            new PictureMapItem(13, R.string.Jura,
                new MapArea(R.raw.cantons, R.raw.cantons_jura,
                    0.19521f, 0.65307f)),
            new PictureMapItem(14, R.string.Graubunden,
                new MapArea(R.raw.cantons, R.raw.cantons_graubunden,
                    0.59021f, 0.16873f)),
            new PictureMapItem(15, R.string.Solothurn,
                new MapArea(R.raw.cantons, R.raw.cantons_solothurn,
                    0.30354f, 0.61521f)),
            new PictureMapItem(16, R.string.Zug,
                new MapArea(R.raw.cantons, R.raw.cantons_zug,
                    0.53187f, 0.62174f)),
            new PictureMapItem(17, R.string.BaselLandschaft,
                new MapArea(R.raw.cantons, R.raw.cantons_baselland,
                    0.30021f, 0.74576f)),
            new PictureMapItem(18, R.string.Glarus,
                new MapArea(R.raw.cantons, R.raw.cantons_glarus,
                    0.63854f, 0.48074f)),
            new PictureMapItem(19, R.string.Aargau,
                new MapArea(R.raw.cantons, R.raw.cantons_aargau,
                    0.38521f, 0.64785f)),
            new PictureMapItem(20, R.string.Thurgau,
                new MapArea(R.raw.cantons, R.raw.cantons_thurgau,
                    0.58854f, 0.77056f)),
            new PictureMapItem(21, R.string.Schwyz,
                new MapArea(R.raw.cantons, R.raw.cantons_schwyz,
                    0.53104f, 0.52513f)),
            new PictureMapItem(22, R.string.Schaffhausen,
                new MapArea(R.raw.cantons, R.raw.cantons_schaffhausen,
                    0.53271f, 0.85672f)),
            new PictureMapItem(23, R.string.Nidwalden,
                new MapArea(R.raw.cantons, R.raw.cantons_nidwalden,
                    0.49438f, 0.46769f)),
            new PictureMapItem(24, R.string.Obwalden,
                new MapArea(R.raw.cantons, R.raw.cantons_obwalden,
                    0.45604f, 0.45594f)),
            new PictureMapItem(25, R.string.AppenzellAusserrhoden,
                new MapArea(R.raw.cantons, R.raw.cantons_appenzellausserrhoden,
                    0.70354f, 0.70659f)),
            new PictureMapItem(26, R.string.AppenzellInnerrhoden,
                new MapArea(R.raw.cantons, R.raw.cantons_appenzellinnerrhoden,
                    0.72937f, 0.70137f))
        );
    }

}
