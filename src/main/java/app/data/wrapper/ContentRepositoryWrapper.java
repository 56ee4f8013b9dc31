package app.data.wrapper;

import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl;

/**
 * Holds a single repository reference passed in at construction.
 */
public final class ContentRepositoryWrapper {
    public final ContentRepositoryImpl repository;

    public ContentRepositoryWrapper(ContentRepositoryImpl repository) {
        this.repository = repository;
    }
}
