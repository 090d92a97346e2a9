/*
 * Item pairing a name string resource with a MapArea. getResource returns the name for "name" and
 * "wiki", and returns 0 for everything else, including "picture". The MapArea is reachable only
 * through getValue("picture"), which getKind marks as kind 4.
 */
package app.locale.cantons;

import android.widget.ImageView;

import app.widget.Item;
import app.widget.MapArea;

public class PictureMapItem extends Item {

    public final int name;
    public final MapArea mapPicture;

    public PictureMapItem(int id, int name, MapArea mapPicture) {
        super(id);
        this.name = name;
        this.mapPicture = mapPicture;
        // Sets the scaling on the passed MapArea itself. Every MapArea handed to this constructor
        // therefore leaves it with CENTER_INSIDE, whatever it held before.
        mapPicture.scaleType = ImageView.ScaleType.CENTER_INSIDE;
    }

    @Override
    public Object getValue(String attribute) {
        // The constant is the receiver of equals, so a null attribute returns null here instead of
        // throwing.
        if (KEY_PICTURE.equals(attribute)) {
            return mapPicture;
        }
        return null;
    }

    @Override
    public int getResource(String attribute) {
        switch (attribute) {
            case "wiki":
            case "name":
                return name;
        }
        // "picture" also lands here, because its value is an object served by getValue, not a
        // resource id.
        return 0;
    }

    @Override
    public int getKind(String attribute) {
        // 4 marks a map attribute
        return attribute.equals(KEY_PICTURE) ? 4 : 0;
    }

    @Override
    public String[] getAttributeNames() {
        return attributeNames;
    }


    private static final String KEY_PICTURE = "picture";

    public static final String[] attributeNames = {
        "name", KEY_PICTURE
    };

}
