package com.taltevia.adkit.adwrapper;

import x.s.b.m;

/**
 * Each network carries an explicit rank, FACEBOOK 1 and ADMOB 2. Reordering the entries changes
 * their ordinals but not value.
 */
public enum AdPriority {
    FACEBOOK(1),
    ADMOB(2)
    ;

    public final int value;


    private AdPriority(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final Companion Companion = new Companion((m) null);


    public static final class Companion {
        private Companion() {
        }


        // $FF: synthetic method
        public Companion(m $constructor_marker) {
            this();
        }
    }
}
