/*
 * Contract for the point component: a builder that takes a PointModules, and access to its
 * PointUseCase.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.PointUseCase;

public interface PointComponent {
    PointUseCase pointUseCase();

    interface Builder {
        Builder pointModule(PointModules module);
        PointComponent build();
    }
}
