/*
 * Builds the GetMyDayAdUseCase around a ContentRepositoryImpl and also keeps that repository in a
 * public field for direct access.
 */
package app.data.wrapper;

import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl;
import com.syrorel.shakeit.v8.domain.content.usecase.GetMyDayAdUseCase;

public final class ContentRepositoryHolder extends GetMyDayAdUseCase {

    public final ContentRepositoryImpl repository;

    public ContentRepositoryHolder(ContentRepositoryImpl repository) {
        super(repository);
        this.repository = repository;
    }
}
