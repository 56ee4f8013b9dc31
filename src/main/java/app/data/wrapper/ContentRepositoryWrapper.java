/*
 * Builds the GetAlarmListContentUseCase around a ContentRepositoryImpl and also exposes that same
 * repository through a public field for direct access.
 */
package app.data.wrapper;

import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl;
import com.syrorel.shakeit.v8.domain.content.usecase.GetAlarmListContentUseCase;

public final class ContentRepositoryWrapper extends GetAlarmListContentUseCase {
    public final ContentRepositoryImpl repository;

    public ContentRepositoryWrapper(ContentRepositoryImpl repository) {
        super(repository);
        this.repository = repository;
    }
}
