// Stand-in for the privito SDK's ad unit's layout template holder (com.privito.sdk.banner.AdTemplate), which the tree lacks.
package com.privito.sdk.banner;

public class AdTemplate {
    private final LayoutTemplate layout;

    private AdTemplate(LayoutTemplate layout) {
        this.layout = layout;
    }

    public LayoutTemplate getLayout() {
        return layout;
    }

    public static class DynamicLayoutTemplateBuilder {
        private LayoutTemplate layout;

        public DynamicLayoutTemplateBuilder setLayout(LayoutTemplate layout) {
            this.layout = layout;
            return this;
        }

        public AdTemplate build() {
            return new AdTemplate(layout);
        }
    }
}
