/*
 * Item holding three resource ids: a name, a state and a picture. getResource serves them under
 * "name" (also "wiki"), "state" and "picture". Only "picture" is reported as kind 5, so the name
 * and state come back as kind 0.
 */
package app.locale.cantons;

import app.widget.Item;

public class NamedStateItem extends Item {

    public final int name;
    public final int state;
    public final int picture;

    public NamedStateItem(int id, int name, int state, int picture) {
        super(id);
        this.name = name;
        this.state = state;
        this.picture = picture;
    }

    @Override
    public int getResource(String attribute) {
        switch (attribute) {
            // "wiki" shares the name case and returns the name resource, not the state.
            case "wiki":
            case "name":
                return name;
            case KEY_STATE:
                return state;
            case "picture":
                return picture;
        }
        // Unlisted keys return 0; a null key throws NullPointerException in the switch.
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


    private static final String KEY_STATE = "state";

    public static final String[] attributeNames = {
        "name", KEY_STATE, "picture"
    };

}
