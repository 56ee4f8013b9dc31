package com.zenvitec.buzzad.benefit.profile.domain.service.impl;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileValidationServiceImplKt {
    // Only usable when inlined; this compiled body always fails.
    public static final <T extends Enum<?>> T enumValueOrNull(String name) {
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
