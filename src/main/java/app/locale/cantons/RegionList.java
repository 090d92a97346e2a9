/*
 * Builds a fixed list of 27 NamePictureItem entries, each pairing a name string resource with a
 * coat raw resource under the "name" and "picture" keys. Id 1 is the Switzerland entry, and ids 2
 * to 27 are the 26 cantons, each with the same string and raw resources used in CapitalList. Every
 * picture is reported as kind 5.
 */
package app.locale.cantons;

import com.asmolgam.switzerland.R;

import app.widget.ItemList;

/**
 * Declared final, so the entry set cannot be widened by subclassing.
 */
public final class RegionList extends ItemList {

    public RegionList() {
        // The ids follow yet another order: Geneva is 3 here, 1 in CapitalList and 2 in
        // CantonMapList. Because Switzerland takes id 1, this list has one more entry than the
        // 26-item lists, so the same id points to different places across lists. The Uri entry
        // uses R.raw.coat_ur, as in CapitalList.
        super(
            new NamePictureItem(1, R.string.Switzerland, R.raw.coat_switzerland),
            new NamePictureItem(2, R.string.Bern, R.raw.coat_bern),
            new NamePictureItem(3, R.string.Geneva, R.raw.coat_geneva),
            new NamePictureItem(4, R.string.Uri, R.raw.coat_ur),
            new NamePictureItem(5, R.string.StGallen, R.raw.coat_stgallen),
            new NamePictureItem(6, R.string.Zurich, R.raw.coat_zurich),
            new NamePictureItem(7, R.string.BaselLandschaft, R.raw.coat_baselland),
            new NamePictureItem(8, R.string.BaselStadt, R.raw.coat_basel),
            new NamePictureItem(9, R.string.Glarus, R.raw.coat_glarus),
            new NamePictureItem(10, R.string.Schaffhausen, R.raw.coat_schaffhausen),
            new NamePictureItem(11, R.string.Obwalden, R.raw.coat_obwalden),
            new NamePictureItem(12, R.string.Valais, R.raw.coat_valais),
            new NamePictureItem(13, R.string.Neuchatel, R.raw.coat_neuchatel),
            new NamePictureItem(14, R.string.Nidwalden, R.raw.coat_nidwalden),
            new NamePictureItem(15, R.string.Graubunden, R.raw.coat_graubunden),
            new NamePictureItem(16, R.string.Thurgau, R.raw.coat_thurgau),
            new NamePictureItem(17, R.string.Jura, R.raw.coat_jura),
            new NamePictureItem(18, R.string.Lucerne, R.raw.coat_lucerne),
            new NamePictureItem(19, R.string.Schwyz, R.raw.coat_schwyz),
            new NamePictureItem(20, R.string.AppenzellInnerrhoden,
                R.raw.coat_appenzellinnerrhoden),
            new NamePictureItem(21, R.string.Vaud, R.raw.coat_vaud),
            new NamePictureItem(22, R.string.AppenzellAusserrhoden,
                R.raw.coat_appenzellausserrhoden),
            new NamePictureItem(23, R.string.Zug, R.raw.coat_zug),
            new NamePictureItem(24, R.string.Aargau, R.raw.coat_aargau),
            new NamePictureItem(25, R.string.Ticino, R.raw.coat_ticino),
            new NamePictureItem(26, R.string.Fribourg, R.raw.coat_fribourg),
            new NamePictureItem(27, R.string.Solothurn, R.raw.coat_solothurn));
    }

}
