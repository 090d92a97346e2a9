/*
 * Holds the name, icon and title every mode description shares, copied once from a builder whose
 * generic parameter B is the builder's own type.
 */
package app.mode;

public class ModeInfo {

    public final String name;       // mode name
    public final int icon;          // mode icon resource
    public final int title;         // title string resource

    public ModeInfo(ModeInfoBuilder<?> builder) {
        name = builder.name;
        icon = builder.icon;
        title = builder.title;
    }

    public static abstract class ModeInfoBuilder<B extends ModeInfoBuilder<B>> {
        public String name;
        public int icon;
        public int title;
    }
}
