/*
 * Builds a fixed list of 26 NamedStateItem entries. Each entry pairs a "_c"-suffixed string
 * resource with the matching plain canton string and a coat raw resource. Through NamedStateItem,
 * these three values are served under the "name", "state" and "picture" keys. A caller can ask for
 * one and show another, such as showing the "_c" string and expecting the canton string.
 */
package app.locale.cantons;

import com.asmolgam.switzerland.R;

import app.widget.ItemList;

/**
 * Declared final, so the 26 entries are fixed by this class alone.
 */
public final class CapitalList extends ItemList {

    /**
     * Each instance builds its own 26 items; nothing is shared between instances.
     */
    public CapitalList() {
        // Ids run from 1 to 26 in an order unlike CantonMapList and RegionList; Bern is 6 here, 1
        // in CantonMapList and 2 in RegionList, so an item's id has meaning only within its own
        // list. The Uri entry uses R.raw.coat_ur, the same picture resource RegionList uses for
        // Uri.
        super(new NamedStateItem(1, R.string.Geneva_c,
                R.string.Geneva, R.raw.coat_geneva),
            new NamedStateItem(2, R.string.BaselStadt_c,
                R.string.BaselStadt, R.raw.coat_basel),
            new NamedStateItem(3, R.string.Vaud_c,
                R.string.Vaud, R.raw.coat_vaud),
            new NamedStateItem(4, R.string.Zurich_c,
                R.string.Zurich, R.raw.coat_zurich),
            new NamedStateItem(5, R.string.Valais_c,
                R.string.Valais, R.raw.coat_valais),
            new NamedStateItem(6, R.string.Bern_c,
                R.string.Bern, R.raw.coat_bern),
            new NamedStateItem(7, R.string.StGallen_c,
                R.string.StGallen, R.raw.coat_stgallen),
            new NamedStateItem(8, R.string.Graubunden_c,
                R.string.Graubunden, R.raw.coat_graubunden),
            new NamedStateItem(9, R.string.Neuchatel_c,
                R.string.Neuchatel, R.raw.coat_neuchatel),
            new NamedStateItem(10, R.string.Aargau_c,
                R.string.Aargau, R.raw.coat_aargau),
            new NamedStateItem(11, R.string.Ticino_c,
                R.string.Ticino, R.raw.coat_ticino),
            new NamedStateItem(12, R.string.Zug_c,
                R.string.Zug, R.raw.coat_zug),
            new NamedStateItem(13, R.string.Uri_c,
                R.string.Uri, R.raw.coat_ur),
            new NamedStateItem(14, R.string.Lucerne_c,
                R.string.Lucerne, R.raw.coat_lucerne),
            new NamedStateItem(15, R.string.BaselLandschaft_c,
                R.string.BaselLandschaft, R.raw.coat_baselland),
            new NamedStateItem(16, R.string.Jura_c,
                R.string.Jura, R.raw.coat_jura),
            new NamedStateItem(17, R.string.Fribourg_c,
                R.string.Fribourg, R.raw.coat_fribourg),
            new NamedStateItem(18, R.string.AppenzellInnerrhoden_c,
                R.string.AppenzellInnerrhoden, R.raw.coat_appenzellinnerrhoden),
            new NamedStateItem(19, R.string.Solothurn_c,
                R.string.Solothurn, R.raw.coat_solothurn),
            new NamedStateItem(20, R.string.Thurgau_c,
                R.string.Thurgau, R.raw.coat_thurgau),
            new NamedStateItem(21, R.string.Nidwalden_c,
                R.string.Nidwalden, R.raw.coat_nidwalden),
            new NamedStateItem(22, R.string.Schaffhausen_c,
                R.string.Schaffhausen, R.raw.coat_schaffhausen),
            new NamedStateItem(23, R.string.Obwalden_c,
                R.string.Obwalden, R.raw.coat_obwalden),
            new NamedStateItem(24, R.string.AppenzellAusserrhoden_c,
                R.string.AppenzellAusserrhoden, R.raw.coat_appenzellausserrhoden),
            new NamedStateItem(25, R.string.Schwyz_c,
                R.string.Schwyz, R.raw.coat_schwyz),
            new NamedStateItem(26, R.string.Glarus_c,
                R.string.Glarus, R.raw.coat_glarus));
    }

}
