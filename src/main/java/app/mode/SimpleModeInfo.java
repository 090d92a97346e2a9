/*
 * Mode info that adds nothing to ModeInfo. Its builder only fixes the builder's self type.
 */
package app.mode;

/**
 * The info of a mode with no state of its own.
 */
public class SimpleModeInfo extends ModeInfo {

    public SimpleModeInfo(SimpleModeInfoBuilder builder) {
        super(builder);
    }

    public static class SimpleModeInfoBuilder extends ModeInfoBuilder<SimpleModeInfoBuilder> {
    }
}
