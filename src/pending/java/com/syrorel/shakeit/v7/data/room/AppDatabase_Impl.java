/*
 * Implements AppDatabase by building each of its seven DAOs lazily on first request and caching it
 * in a volatile field for later calls. The first method creates an InvalidationTracker over the
 * seven table names. Other overrides return a list of four migrations, an empty set, and a map
 * from each DAO class to an empty list. The diary DAO is built differently from the other six: its
 * fields are assigned after construction, inside the lock.
 */
package com.syrorel.shakeit.v7.data.room;

import androidx.room.A_2;
import androidx.room.InvalidationTracker;
import androidx.work.impl.q_2;

import com.syrorel.shakeit.v7.data.room.dao.DrinkRecordDao;
import com.syrorel.shakeit.v7.data.room.dao.RewardHistoryDao;
import com.syrorel.shakeit.v7.data.room.dao.SleepSegmentDao;
import com.syrorel.shakeit.v7.data.room.dao.DrinkGoalDao;
import com.syrorel.shakeit.v7.data.room.dao.DreamDao;
import com.syrorel.shakeit.v7.data.room.dao.DiaryRecordDao;
import com.syrorel.shakeit.v7.data.room.dao.StepCountDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migrations.AppDatabaseMigration;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field is volatile so that the unlocked null check in its getter sees a DAO only after
     * that DAO is fully built and published.
     */
    public volatile StepCountDao stepCountDao;
    public volatile DrinkRecordDao drinkRecordDao;
    public volatile RewardHistoryDao rewardHistoryDao;
    public volatile SleepSegmentDao sleepSegmentDao;
    public volatile DrinkGoalDao drinkGoalDao;
    public volatile DreamDao dreamDao;
    public volatile DiaryRecordDao diaryRecordDao;

    @Override
    public final InvalidationTracker d() {
        HashMap map = new HashMap(0);
        HashMap map1 = new HashMap(0);
        // The two maps are empty, and the seven names cover exactly the tables of the seven DAOs.
        return new InvalidationTracker(this, map, map1, "step_count", "reward_histories", "sleep_segments", "drink_records", "drink_goals", "dream", "diary_records");
    }

    @Override
    public final A_2 e() {
        return new q_2(this);
    }

    @Override
    public final List g() {
        // The four objects' first two arguments step through consecutive pairs from 1 up to 5, and
        // their third argument counts 0 to 3; a new list is built on each call.
        List list = new ArrayList();
        list.add(new AppDatabaseMigration(1, 2, 0));
        list.add(new AppDatabaseMigration(2, 3, 1));
        list.add(new AppDatabaseMigration(3, 4, 2));
        list.add(new AppDatabaseMigration(4, 5, 3));
        return list;
    }

    @Override
    public final Set k() {
        // A new empty set is returned on every call.
        return new HashSet();
    }

    @Override
    public final Map m() {
        HashMap typeConverters = new HashMap();
        // All seven entries share one immutable empty list, so every DAO class maps to no
        // converters.
        List noConverters = Collections.emptyList();
        typeConverters.put(StepCountDao.class, noConverters);
        typeConverters.put(DreamDao.class, noConverters);
        typeConverters.put(DiaryRecordDao.class, noConverters);
        typeConverters.put(DrinkGoalDao.class, noConverters);
        typeConverters.put(SleepSegmentDao.class, noConverters);
        typeConverters.put(RewardHistoryDao.class, noConverters);
        typeConverters.put(DrinkRecordDao.class, noConverters);
        return typeConverters;
    }

    @Override
    public final StepCountDao getStepCountDao() {
        // This fast path skips the lock once the DAO exists, which is every call after the first.
        if (this.stepCountDao != null) {
            return this.stepCountDao;
        }
        StepCountDao _stepCountDao;
        // Checking again under the lock means that when two threads both see null, only the first
        // one creates the DAO and the second reuses it.
        synchronized (this) {
            if (this.stepCountDao == null) {
                this.stepCountDao = new StepCountDao(this);
            }
            // The value is copied while the lock is held, so the method returns exactly the
            // instance stored in the field.
            _stepCountDao = this.stepCountDao;
        }
        return _stepCountDao;
    }

    @Override
    public final DrinkRecordDao getDrinkRecordDao() {
        if (this.drinkRecordDao != null) {
            return this.drinkRecordDao;
        }
        DrinkRecordDao _drinkRecordDao;
        synchronized (this) {
            if (this.drinkRecordDao == null) {
                this.drinkRecordDao = new DrinkRecordDao(this);
            }
            _drinkRecordDao = this.drinkRecordDao;
        }
        return _drinkRecordDao;
    }

    @Override
    public final RewardHistoryDao getRewardHistoryDao() {
        if (this.rewardHistoryDao != null) {
            return this.rewardHistoryDao;
        }
        RewardHistoryDao _rewardHistoryDao;
        synchronized (this) {
            if (this.rewardHistoryDao == null) {
                this.rewardHistoryDao = new RewardHistoryDao(this);
            }
            _rewardHistoryDao = this.rewardHistoryDao;
        }
        return _rewardHistoryDao;
    }

    @Override
    public final SleepSegmentDao getSleepSegmentDao() {
        if (this.sleepSegmentDao != null) {
            return this.sleepSegmentDao;
        }
        SleepSegmentDao _sleepSegmentDao;
        synchronized (this) {
            if (this.sleepSegmentDao == null) {
                this.sleepSegmentDao = new SleepSegmentDao(this);
            }
            _sleepSegmentDao = this.sleepSegmentDao;
        }
        return _sleepSegmentDao;
    }

    @Override
    public final DrinkGoalDao getDrinkGoalDao() {
        if (this.drinkGoalDao != null) {
            return this.drinkGoalDao;
        }
        DrinkGoalDao _drinkGoalDao;
        synchronized (this) {
            if (this.drinkGoalDao == null) {
                this.drinkGoalDao = new DrinkGoalDao(this);
            }
            _drinkGoalDao = this.drinkGoalDao;
        }
        return _drinkGoalDao;
    }

    @Override
    public final DreamDao getDreamDao() {
        if (this.dreamDao != null) {
            return this.dreamDao;
        }
        DreamDao _dreamDao;
        synchronized (this) {
            if (this.dreamDao == null) {
                this.dreamDao = new DreamDao(this);
            }
            _dreamDao = this.dreamDao;
        }
        return _dreamDao;
    }

    @Override
    public final DiaryRecordDao getDiaryRecordDao() {
        if (this.diaryRecordDao != null) {
            return this.diaryRecordDao;
        }
        DiaryRecordDao _diaryRecordDao;
        synchronized (this) {
            if (this.diaryRecordDao == null) {
                // This DAO is wired up through its fields instead of a constructor
                DiaryRecordDao dao = new DiaryRecordDao();
                dao.database = this;
                dao.insertionAdapter = new androidx.work.impl.model.HealthEntityInsertAdapter(dao, 12);
                this.diaryRecordDao = dao;
            }
            _diaryRecordDao = this.diaryRecordDao;
        }
        return _diaryRecordDao;
    }
}
