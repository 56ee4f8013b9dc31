/*
 * Builds one DAO for the given AppDatabase_Impl, choosing the DAO type by the index fixed at
 * construction. Every call to invoke constructs a new instance, so any reuse of DAOs has to happen
 * in the caller.
 */
package database;

import functions.UnitAction;

import com.syrorel.shakeit.data.database.AppDatabase_Impl;
import com.syrorel.shakeit.data.database.dao.DiaryDao;
import com.syrorel.shakeit.data.database.dao.DreamDao;
import com.syrorel.shakeit.data.database.dao.DrinkGoalDao;
import com.syrorel.shakeit.data.database.dao.DrinkRecordDao_Impl;
import com.syrorel.shakeit.data.database.dao.RewardHistoryDao_Impl;
import com.syrorel.shakeit.data.database.dao.StepCountDao;
import com.syrorel.shakeit.data.database.dao.StepCountDao_Impl;

public final class DaoProvider implements UnitAction {

    public final int index;
    public final AppDatabase_Impl database;

    public DaoProvider(AppDatabase_Impl database, int daoIndex) {
        this.index = daoIndex;
        this.database = database;
    }

    @Override
    public Object invoke() {
        // Index mapping: 0 StepCountDao_Impl, 1 RewardHistoryDao_Impl, 2 StepCountDao, 3
        // DrinkRecordDao_Impl, 4 DrinkGoalDao, 5 DreamDao. Any other value, including negatives,
        // falls through to DiaryDao.
        switch (index) {
            case 0:
                return new StepCountDao_Impl(database);
            case 1:
                return new RewardHistoryDao_Impl(database);
            case 2:
                return new StepCountDao(database);
            case 3:
                return new DrinkRecordDao_Impl(database);
            case 4:
                return new DrinkGoalDao(database);
            case 5:
                return new DreamDao(database);
            default:
                return new DiaryDao(database);
        }
    }
}
