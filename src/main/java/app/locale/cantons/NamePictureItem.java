/*
 * Item holding a name string resource and a picture resource. Its getResource answers "name",
 * "wiki" and "picture", and its getKind marks only "picture" as kind 5.
 */
package app.locale.cantons;

import app.widget.Item;

public class NamePictureItem extends Item {

    public final int name;
    public final int picture;

    public NamePictureItem(int id, int name, int picture) {
        super(id);
        this.name = name;
        this.picture = picture;
    }


    @Override
    public int getResource(String attribute) {
        switch (attribute) {
            // "wiki" falls through to the name resource.
            case "wiki":
            case "name":
                return name;
            case "picture":
                return picture;
        }
        // Any other key returns 0 rather than throwing.
        return 0;
    }

    @Override
    public int getKind(String attribute) {
        // 5 marks a picture attribute
        return attribute.equals("picture") ? 5 : 0;
    }

    @Override
    public String[] getAttributeNames() {
        return attributeNames;
    }

    public static final String[] attributeNames = {
        "name", "picture"
    };

}
