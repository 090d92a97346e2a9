/*
 * Adapts list items to QuizItem: subclasses supply getResource and getKind, and getResourceId and
 * getValueType just forward to them. getValue returns null unless a subclass overrides it, so a
 * subclass with map attributes (kind 4) must override it, because map views cast the value to
 * SvgImage.
 */
package app.widget;

import app.quiz.core.model.QuizItem;

/**
 * An item of a list. Subclasses name their attributes and serve each one as a resource id
 * (getResource), a value object (getValue) and a kind (getKind).
 */
public abstract class Item implements QuizItem {

    /**
     * ItemInfoFragment and Question.key use this id to find items and tell them apart.
     */
    public final int id;

    public Item(int id) {
        this.id = id;
    }

    public Object getValue(String attribute) {
        return null;
    }

    public abstract int getResource(String attribute);

    public abstract int getKind(String attribute);

    public abstract String[] getAttributeNames();

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getResourceId(String attribute) {
        return getResource(attribute);
    }

    @Override
    public int getValueType(String attribute) {
        return getKind(attribute);
    }
}
