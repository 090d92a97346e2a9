package app.locale.cantons;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public class CantonHolder {

}
