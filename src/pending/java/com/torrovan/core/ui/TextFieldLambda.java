/*
 * Keeps all arguments of one ComposeScreenParts.inputField call, from value and onValueChange
 * through placeholder and colors, so the Compose runtime can redraw that field on its own. The
 * constructor stores them in the order inputField expects. invoke is called with a Composer and a
 * changed mask, casts the Composer, and passes every field back in that same order, followed by
 * the two masks.
 */
package com.torrovan.core.ui;

/**
 * Holds every inputField argument so the field can be recomposed alone with the same values.
 */
public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.text.N_2 textStyle;
    public final androidx.compose.foundation.text.U_2 keyboardOptions;
    public final androidx.compose.foundation.text.T_2 keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final C1.s_2 visualTransformation;
    public final kotlin.jvm.functions.Function1 onTextLayout;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final kotlin.jvm.functions.Function3 decorationBox;
    public final String placeholder;
    public final TextColorPair colors;
    /**
     * Holds the changed mask of the first call. invoke ORs 1 into it and runs it through
     * updateChangedFlags before passing it on.
     */
    public final int changed;
    /**
     * This second mask is passed through unchanged on every replay, unlike changed.
     */
    public final int defaults;

    /**
     * Arguments are stored as given with no null checks, so a null here reaches inputField on the
     * next invoke.
     */
    public TextFieldLambda(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.text.N_2 textStyle, androidx.compose.foundation.text.U_2 keyboardOptions,
            androidx.compose.foundation.text.T_2 keyboardActions, boolean singleLine, int maxLines, int minLines,
            C1.s_2 visualTransformation, kotlin.jvm.functions.Function1 onTextLayout,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, kotlin.jvm.functions.Function3 decorationBox, String placeholder,
            TextColorPair colors, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.decorationBox = decorationBox;
        this.placeholder = placeholder;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order must match inputField's parameter list exactly. Several neighbours
        // share a type, such as the two Function1 callbacks, maxLines and minLines, and enabled
        // and singleLine, so a swap would still compile.
        ComposeScreenParts.inputField(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle,
                this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines,
                this.visualTransformation, this.onTextLayout, this.interactionSource, this.decorationBox,
                this.placeholder, this.colors, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                this.defaults);
        // Returns Unit because the Function2 contract needs an Object result.
        return kotlin.Unit.INSTANCE;
    }
}
