/*
 * Wraps one canton's resource ids and its MapArea as an Item whose attributes are looked up by
 * string key. getResource returns the int resource for the state, capital, coat and small-coat
 * keys. getValue hands out the MapArea only for the map key. getKind tags both coat keys with 5
 * and the map key with 4, so a caller can tell picture attributes from map attributes.
 */
package app.locale.cantons;

import android.widget.ImageView;

import app.widget.Item;
import app.widget.MapArea;

public class CantonItem extends Item {

    public final int capitalName;
    public final int stateName;
    public final int coatPicture;
    public final int smallCoatPicture;
    public final MapArea mapData;

    public CantonItem(int id, int stateName, int capitalName,
                      int coatPicture, int smallCoatPicture, MapArea mapData) {
        super(id);
        this.stateName = stateName;
        this.capitalName = capitalName;
        this.coatPicture = coatPicture;
        this.smallCoatPicture = smallCoatPicture;
        this.mapData = mapData;
        // This changes the MapArea that was passed in, so any other holder of the same object also
        // sees CENTER_INSIDE scaling.
        mapData.scaleType = ImageView.ScaleType.CENTER_INSIDE;
    }

    @Override
    public Object getValue(String attribute) {
        if (KEY_MAP.equals(attribute)) {
            return mapData;
        }
        return null;
    }

    @Override
    public int getResource(String attribute) {
        switch (attribute) {
            // "wiki" falls through to the state case, so a wiki lookup returns the same resource
            // as "state".
            case "wiki":
            case KEY_STATE:
                return stateName;
            case KEY_CAPITAL:
                return capitalName;
            case KEY_COAT:
                return coatPicture;
            case KEY_SMALL_COAT:
                return smallCoatPicture;
        }
        // Unknown keys, and "map" (which only getValue serves), return 0 instead of throwing; a
        // null key throws NullPointerException in the string switch.
        return 0;
    }

    @Override
    public int getKind(String attribute) {
        // 5 marks a picture attribute, 4 a map attribute
        switch (attribute) {
            case KEY_COAT:
            case KEY_SMALL_COAT:
                return 5;
            case KEY_MAP:
                return 4;
        }
        return 0;
    }

    @Override
    public String[] getAttributeNames() {
        return attributeNames;
    }


    private static final String KEY_STATE = "state";
    private static final String KEY_CAPITAL = "capital";
    private static final String KEY_COAT = "coat";
    private static final String KEY_SMALL_COAT = "small-coat";
    private static final String KEY_MAP = "map";

    public static final String[] attributeNames = {
        KEY_STATE, KEY_CAPITAL, KEY_COAT, KEY_SMALL_COAT, KEY_MAP,
    };

}
