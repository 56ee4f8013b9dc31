package com.zenvitec.buzzad.benefit.profile.domain.service.impl;

import x.s.b.o;

public final class ProfileValidationServiceImplKt {
    // Only usable when inlined; this compiled body always fails.
    public static final <T extends Enum<?>> T enumValueOrNull(String name) {
        o.e();
        throw null;
    }
}
