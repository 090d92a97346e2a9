/*
 * Builds a multilingual lookup that pairs string resource ids for Swiss cantons, and for some of
 * their towns, with title-style names in which underscores stand for spaces. All the work happens
 * in the constructor, which calls the inherited addLanguage once per language with an R.id
 * language id, an array of R.string ids and an array of titles of the same length. The two arrays
 * are parallel: the title at position i belongs to the id at position i. Each language lists its
 * own subset of ids, from 16 to 41 pairs.
 */
package app.locale.cantons;

import com.asmolgam.switzerland.R;

import app.base.lib.names.LocalizedNameTable;

/**
 * Declares no fields of its own, so all of its data goes to the LocalizedNameTable base class
 * through addLanguage calls made in the constructor; once the constructor returns, all nine calls
 * have run.
 */
public class SwissCantonNames extends LocalizedNameTable
{
    /**
     * In every call below, the id list follows the alphabetical order of the resource names, and
     * an id with the _c suffix comes right after its canton id. Each _c id is paired with a title
     * for a town or city rather than for the canton, for example Uri_c with an Altdorf title.
     * Inserting or removing an entry in one array without doing the same at the same position in
     * the other shifts every later pairing, so keep the two lengths equal.
     */
    public SwissCantonNames ()
    {
        // The lang_it call has 30 pairs: all 26 canton ids plus Fribourg_c, Solothurn_c, Uri_c and
        // Valais_c. Those four point to town titles qualified with (Svizzera), such as
        // Sion_(Svizzera) for Valais_c at position 27.
        addLanguage (R.id.lang_it,
            new int[] { R.string.Aargau, R.string.AppenzellAusserrhoden, R.string.AppenzellInnerrhoden,
                        R.string.BaselLandschaft, R.string.BaselStadt, R.string.Bern,
                        R.string.Fribourg, R.string.Fribourg_c, R.string.Geneva,
                        R.string.Glarus, R.string.Graubunden, R.string.Jura,
                        R.string.Lucerne, R.string.Neuchatel, R.string.Nidwalden,
                        R.string.Obwalden, R.string.Schaffhausen, R.string.Schwyz,
                        R.string.Solothurn, R.string.Solothurn_c, R.string.StGallen,
                        R.string.Thurgau, R.string.Ticino, R.string.Uri,
                        R.string.Uri_c, R.string.Valais, R.string.Valais_c,
                        R.string.Vaud, R.string.Zug, R.string.Zurich },
            new String[] { "Canton_Argovia", "Canton_Appenzello_Esterno", "Canton_Appenzello_Interno",
                           "Canton_Basilea_Campagna", "Canton_Basilea_Città", "Canton_Berna",
                           "Canton_Friburgo", "Friburgo_(Svizzera)", "Canton_Ginevra",
                           "Canton_Glarona", "Cantone_dei_Grigioni", "Canton_Giura",
                           "Canton_Lucerna", "Canton_Neuchâtel", "Canton_Nidvaldo",
                           "Canton_Obvaldo", "Canton_Sciaffusa", "Canton_Svitto",
                           "Canton_Soletta", "Soletta_(Svizzera)", "Canton_San_Gallo",
                           "Canton_Turgovia", "Cantone_Ticino", "Canton_Uri",
                           "Altdorf_(Svizzera)", "Canton_Vallese", "Sion_(Svizzera)",
                           "Canton_Vaud", "Canton_Zugo", "Canton_Zurigo" });
                                
        // The lang_pt call has 19 pairs: 14 canton ids and five _c ids. AppenzellInnerrhoden_c and
        // Valais_c appear here without their canton ids. Worked pairing: StGallen at position 13
        // maps to São_Galo_(cantão), and StGallen_c at position 14 maps to São_Galo_(cidade).
        addLanguage (R.id.lang_pt,
            new int[] { R.string.AppenzellInnerrhoden_c, R.string.Bern, R.string.Fribourg, R.string.Fribourg_c,
                        R.string.Geneva, R.string.Glarus, R.string.Jura, R.string.Lucerne,
                        R.string.Neuchatel, R.string.Schaffhausen, R.string.Schwyz, R.string.Solothurn,
                        R.string.StGallen, R.string.StGallen_c, R.string.Uri, R.string.Uri_c, R.string.Valais_c,
                        R.string.Zug, R.string.Zurich },
            new String[] { "Appenzell_Interior", "Berna_(cantão)", "Friburgo_(cantão)", "Friburgo_(Suíça)",
                           "Genebra_(cantão)", "Glarus_(cantão)", "Jura_(cantão)", "Lucerna_(cantão)",
                           "Neuchâtel_(cantão)", "Schaffhausen_(cantão)", "Schwyz_(cantão)", "Soleura_(cantão)",
                           "São_Galo_(cantão)", "São_Galo_(cidade)", "Uri_(cantão)", "Altdorf_(Uri)", "Sião_(Valais)",
                           "Zug_(cantão)", "Zurique_(cantão)" });
                                
        // The lang_sv call has 16 pairs, the smallest table here: 13 canton ids and the three _c
        // ids AppenzellInnerrhoden_c, Uri_c and Valais_c, none of which has its canton id in this
        // list. The town titles use a comma form, as in Altdorf,_Uri.
        addLanguage (R.id.lang_sv,
            new int[] { R.string.AppenzellInnerrhoden_c, R.string.Bern, R.string.Fribourg, R.string.Geneva,
                        R.string.Glarus, R.string.Jura, R.string.Lucerne,
                        R.string.Neuchatel, R.string.Schaffhausen, R.string.Schwyz,
                        R.string.Solothurn, R.string.StGallen, R.string.Uri_c, R.string.Valais_c,
                        R.string.Zug, R.string.Zurich },
            new String[] { "Appenzell_(stad)", "Bern_(kanton)", "Fribourg_(kanton)", "Genève_(kanton)",
                            "Glarus_(kanton)", "Jura_(kanton)", "Luzern_(kanton)",
                            "Neuchâtel_(kanton)", "Schaffhausen_(kanton)", "Schwyz_(kanton)",
                            "Solothurn_(kanton)", "Sankt_Gallen_(kanton)", "Altdorf,_Uri", "Sion,_Valais",
                            "Zug_(kanton)", "Zürich_(kanton)" });
                                
        // The lang_en call has 18 pairs: 15 canton ids, including BaselStadt but not
        // BaselLandschaft, and three _c ids. Canton titles take the Canton_of_ form, while
        // Valais_c maps to Sion,_Switzerland and AppenzellInnerrhoden_c maps to
        // Appenzell_(village).
        addLanguage (R.id.lang_en,
            new int[] { R.string.AppenzellInnerrhoden_c, R.string.BaselStadt, R.string.Bern, R.string.Fribourg,
                        R.string.Geneva, R.string.Glarus, R.string.Jura, R.string.Lucerne,
                        R.string.Neuchatel, R.string.Schaffhausen, R.string.Schwyz, R.string.Solothurn,
                        R.string.StGallen, R.string.Uri, R.string.Uri_c, R.string.Valais_c,
                        R.string.Zug, R.string.Zurich },
            new String[] { "Appenzell_(village)", "Canton_of_Basel-Stadt", "Canton_of_Bern", "Canton_of_Fribourg",
                           "Canton_of_Geneva", "Canton_of_Glarus", "Canton_of_Jura", "Canton_of_Lucerne",
                           "Canton_of_Neuchâtel", "Canton_of_Schaffhausen", "Canton_of_Schwyz", "Canton_of_Solothurn",
                           "Canton_of_St._Gallen", "Canton_of_Uri", "Altdorf,_Uri", "Sion,_Switzerland", "Canton_of_Zug",
                           "Canton_of_Zürich" });
                                
        // The lang_ru call has 20 pairs with Cyrillic titles: 15 canton ids and five _c ids.
        // Graubunden_c appears only in this call, paired with Кур_(Граубюнден), while Graubunden
        // itself is absent. Schwyz_c and Zug_c sit right after their canton ids and use the
        // (город) qualifier.
        addLanguage (R.id.lang_ru,
            new int[] { R.string.AppenzellInnerrhoden_c, R.string.Bern, R.string.Fribourg, R.string.Geneva,
                        R.string.Glarus, R.string.Graubunden_c, R.string.Jura,
                        R.string.Lucerne, R.string.Neuchatel, R.string.Schaffhausen,
                        R.string.Schwyz, R.string.Schwyz_c, R.string.Solothurn,
                        R.string.StGallen, R.string.Uri_c, R.string.Valais,
                        R.string.Vaud, R.string.Zug, R.string.Zug_c,
                        R.string.Zurich },
            new String[] { "Аппенцелль_(город)", "Берн_(кантон)", "Фрибур_(кантон)",
                           "Женева_(кантон)", "Гларус_(кантон)", "Кур_(Граубюнден)",
                           "Юра_(кантон)", "Люцерн_(кантон)", "Невшатель_(кантон)",
                           "Шаффхаузен_(кантон)", "Швиц_(кантон)", "Швиц_(город)",
                           "Золотурн_(кантон)", "Санкт-Галлен_(кантон)", "Альтдорф_(Ури)",
                           "Вале_(кантон)", "Во_(кантон)", "Цуг_(кантон)",
                           "Цуг_(город)", "Цюрих_(кантон)" });

        // The lang_de call has 32 pairs: all 26 canton ids plus six _c ids. Town titles are
        // qualified in several ways: a word in parentheses, as in Appenzell_(Ort) and
        // Schwyz_(Gemeinde), or a trailing canton abbreviation, as in Altdorf_UR and Neuenburg_NE.
        addLanguage (R.id.lang_de,
           new int[] { R.string.Aargau, R.string.AppenzellAusserrhoden, R.string.AppenzellInnerrhoden,
                       R.string.AppenzellInnerrhoden_c, R.string.BaselLandschaft, R.string.BaselStadt,
                       R.string.Bern, R.string.Fribourg, R.string.Fribourg_c,
                       R.string.Geneva, R.string.Glarus, R.string.Graubunden,
                       R.string.Jura, R.string.Lucerne, R.string.Neuchatel,
                       R.string.Neuchatel_c, R.string.Nidwalden, R.string.Obwalden,
                       R.string.Schaffhausen, R.string.Schwyz, R.string.Schwyz_c,
                       R.string.Solothurn, R.string.StGallen, R.string.Thurgau,
                       R.string.Ticino, R.string.Uri, R.string.Uri_c,
                       R.string.Valais, R.string.Vaud, R.string.Zug,
                       R.string.Zug_c, R.string.Zurich },
           new String[] { "Kanton_Aargau", "Kanton_Appenzell_Ausserrhoden", "Kanton_Appenzell_Innerrhoden",
                          "Appenzell_(Ort)", "Kanton_Basel-Landschaft", "Kanton_Basel-Stadt",
                          "Kanton_Bern", "Kanton_Freiburg", "Freiburg_im_Üechtland",
                          "Kanton_Genf", "Kanton_Glarus", "Kanton_Graubünden",
                          "Kanton_Jura", "Kanton_Luzern", "Kanton_Neuenburg",
                          "Neuenburg_NE", "Kanton_Nidwalden", "Kanton_Obwalden",
                          "Kanton_Schaffhausen", "Kanton_Schwyz", "Schwyz_(Gemeinde)",
                          "Kanton_Solothurn", "Kanton_St._Gallen", "Kanton_Thurgau",
                          "Kanton_Tessin", "Kanton_Uri", "Altdorf_UR",
                          "Kanton_Wallis", "Kanton_Waadt", "Kanton_Zug",
                          "Zug_(Stadt)", "Kanton_Zürich" });

        // The lang_es call has 31 pairs: all 26 canton ids plus AppenzellInnerrhoden_c,
        // Fribourg_c, Lucerne_c, Uri_c and Valais_c. Lucerne_c occurs only here and in the lang_nl
        // call, where it maps to Lucerna_(ciudad) and Luzern_(stad) respectively.
        addLanguage (R.id.lang_es,
            new int[] { R.string.Aargau, R.string.AppenzellAusserrhoden, R.string.AppenzellInnerrhoden,
                        R.string.AppenzellInnerrhoden_c, R.string.BaselLandschaft, R.string.BaselStadt,
                        R.string.Bern, R.string.Fribourg, R.string.Fribourg_c,
                        R.string.Geneva, R.string.Glarus, R.string.Graubunden,
                        R.string.Jura, R.string.Lucerne, R.string.Lucerne_c,
                        R.string.Neuchatel, R.string.Nidwalden, R.string.Obwalden,
                        R.string.Schaffhausen, R.string.Schwyz, R.string.Solothurn,
                        R.string.StGallen, R.string.Thurgau, R.string.Ticino,
                        R.string.Uri, R.string.Uri_c, R.string.Valais, R.string.Valais_c,
                        R.string.Vaud, R.string.Zug, R.string.Zurich },
            new String[] { "Cantón_de_Argovia", "Cantón_de_Appenzell_Rodas_Exteriores",
                           "Cantón_de_Appenzell_Rodas_Interiores", "Appenzell_(ciudad)",
                           "Cantón_de_Basilea-Campiña", "Cantón_de_Basilea-Ciudad",
                           "Cantón_de_Berna", "Cantón_de_Friburgo", "Friburgo_(Suiza)",
                           "Cantón_de_Ginebra", "Cantón_de_Glaris", "Cantón_de_los_Grisones",
                           "Cantón_del_Jura", "Cantón_de_Lucerna", "Lucerna_(ciudad)",
                           "Cantón_de_Neuchâtel", "Cantón_de_Nidwalden", "Cantón_de_Obwalden",
                           "Cantón_de_Schaffhausen", "Cantón_de_Schwyz", "Cantón_de_Soleura",
                           "Cantón_de_San_Galo", "Cantón_de_Turgovia", "Cantón_del_Tesino",
                           "Cantón_de_Uri", "Altdorf_(Uri)", "Cantón_del_Valais", "Sion_(Suiza)",
                           "Cantón_de_Vaud", "Cantón_de_Zug", "Cantón_de_Zúrich" });

        // The lang_fr call has 33 pairs: all 26 canton ids plus seven _c ids. Glarus_c, Schwyz_c
        // and Zug_c use the (ville) qualifier, and Fribourg_c uses Fribourg_(ville_suisse). Most
        // canton titles start with Canton_de_, Canton_d' or Canton_du_.
        addLanguage (R.id.lang_fr,
            new int[] { R.string.Aargau, R.string.AppenzellAusserrhoden, R.string.AppenzellInnerrhoden,
                        R.string.AppenzellInnerrhoden_c, R.string.BaselLandschaft, R.string.BaselStadt,
                        R.string.Bern, R.string.Fribourg, R.string.Fribourg_c,
                        R.string.Geneva, R.string.Glarus, R.string.Glarus_c,
                        R.string.Graubunden, R.string.Jura, R.string.Lucerne,
                        R.string.Neuchatel, R.string.Nidwalden, R.string.Obwalden,
                        R.string.Schaffhausen, R.string.Schwyz, R.string.Schwyz_c,
                        R.string.Solothurn, R.string.StGallen, R.string.Thurgau,
                        R.string.Ticino, R.string.Uri, R.string.Uri_c, R.string.Valais,
                        R.string.Valais_c, R.string.Vaud, R.string.Zug,
                        R.string.Zug_c, R.string.Zurich },
            new String[] { "Canton_d'Argovie", "Canton_d'Appenzell_Rhodes-Extérieures",
                           "Canton_d'Appenzell_Rhodes-Intérieures", "Appenzell_(village)",
                           "Canton_de_Bâle-Campagne", "Canton_de_Bâle-Ville",
                           "Canton_de_Berne", "Canton_de_Fribourg", "Fribourg_(ville_suisse)",
                           "Canton_de_Genève", "Canton_de_Glaris", "Glaris_(ville)",
                           "Canton_des_Grisons", "Canton_du_Jura", "Canton_de_Lucerne",
                           "Canton_de_Neuchâtel", "Canton_de_Nidwald", "Canton_d'Obwald",
                           "Canton_de_Schaffhouse", "Canton_de_Schwytz", "Schwytz_(ville)",
                           "Canton_de_Soleure", "Canton_de_Saint-Gall", "Canton_de_Thurgovie",
                           "Canton_du_Tessin", "Canton_d'Uri", "Altdorf_(Uri)", "Canton_du_Valais",
                           "Sion_(Valais)", "Canton_de_Vaud", "Canton_de_Zoug", "Zoug_(ville)",
                           "Canton_de_Zurich" });

        // The lang_nl call has 41 pairs, the largest table: 17 canton ids and 24 _c ids. Aargau_c,
        // AppenzellInnerrhoden_c, BaselLandschaft_c, BaselStadt_c, Nidwalden_c and Thurgau_c
        // appear without their canton ids. Switzerland_c occurs only here, as the last pair, and
        // maps to Bern_(stad), the same title given to Bern_c at position 6.
        addLanguage (R.id.lang_nl,
            new int[] { R.string.Aargau_c, R.string.AppenzellInnerrhoden_c, R.string.BaselLandschaft_c,
                        R.string.BaselStadt_c, R.string.Bern, R.string.Bern_c, R.string.Fribourg, R.string.Fribourg_c,
                        R.string.Geneva, R.string.Geneva_c, R.string.Glarus, R.string.Glarus_c, R.string.Jura,
                        R.string.Jura_c, R.string.Lucerne, R.string.Lucerne_c, R.string.Neuchatel, R.string.Neuchatel_c,
                        R.string.Nidwalden_c, R.string.Schaffhausen, R.string.Schaffhausen_c, R.string.Schwyz,
                        R.string.Schwyz_c, R.string.Solothurn, R.string.Solothurn_c, R.string.StGallen, R.string.StGallen_c,
                        R.string.Thurgau_c, R.string.Ticino, R.string.Ticino_c, R.string.Uri, R.string.Uri_c, R.string.Valais,
                        R.string.Valais_c, R.string.Vaud, R.string.Vaud_c, R.string.Zug, R.string.Zug_c, R.string.Zurich,
                        R.string.Zurich_c, R.string.Switzerland_c  },
            new String[] { "Aarau_(stad)", "Appenzell_(stad)", "Liestal_(stad)", "Bazel_(Zwitserland)", "Bern_(kanton)",
                           "Bern_(stad)", "Fribourg_(kanton)", "Fribourg_(stad)", "Genève_(kanton)", "Genève_(stad)",
                           "Glarus_(kanton)", "Glarus_(stad)", "Jura_(kanton)", "Delémont_(stad)", "Luzern_(kanton)",
                           "Luzern_(stad)", "Neuchâtel_(kanton)", "Neuchâtel_(stad)", "Stans_(Zwitserland)",
                           "Schaffhausen_(kanton)", "Schaffhausen_(stad)", "Schwyz_(kanton)", "Schwyz_(stad)",
                           "Solothurn_(kanton)", "Solothurn_(stad)", "Sankt_Gallen_(kanton)", "Sankt_Gallen_(stad)",
                           "Frauenfeld_(stad)", "Ticino_(kanton)", "Bellinzona_(gemeente)", "Uri_(kanton)",
                           "Altdorf_(Uri)", "Wallis_(kanton)", "Sion_(Zwitserland)", "Vaud_(kanton)",
                           "Lausanne_(stad)", "Zug_(kanton)", "Zug_(stad)", "Zürich_(kanton)", "Zürich_(stad)",
                           "Bern_(stad)" });
    }
}
