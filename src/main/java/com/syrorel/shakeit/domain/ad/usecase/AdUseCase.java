package com.syrorel.shakeit.domain.ad.usecase;

/**
 * The type Ad use case.
 */
public final class AdUseCase {

    /**
     * This use case adds nothing beyond holding the repository, so callers reach it through this
     * field.
     */
    public final repository.AdRepository source;

    /**
     * Instantiates a new Ad use case.
     *
     * @param source the source
     */
    public AdUseCase(repository.AdRepository source) {
        this.source = source;
    }
}
