/*
 * Gives screens and QuizTypes a read-only view of an item: its id, plus a resource id, value type
 * and value object for each attribute.
 */
package app.quiz.core.model;

/**
 * An item of a quiz list as the screens see it: each attribute is a resource id, a value object
 * or both, and its value type tells which (0 text, 4 map picture, 5 resource picture).
 */
public interface QuizItem {

    int getId();

    int getResourceId(String attribute);

    int getValueType(String attribute);

    Object getValue(String attribute);

    String[] getAttributeNames();
}
