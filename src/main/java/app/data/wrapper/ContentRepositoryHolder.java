package app.data.wrapper;

import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl;

/**
 * Holds a single repository reference passed in at construction.
 */
public final class ContentRepositoryHolder {

    public final ContentRepositoryImpl repository;

    public ContentRepositoryHolder(ContentRepositoryImpl repository) {
        this.repository = repository;
    }
}
