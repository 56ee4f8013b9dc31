/*
 * Declares the Room database for the app's health, drink, sleep, dream and diary data as seven
 * abstract DAO getters. AppDatabase_Impl supplies each getter and caches the DAO it builds.
 */
package com.syrorel.shakeit.v7.data.room;

import androidx.room.RoomDatabase;

import com.syrorel.shakeit.v7.data.room.dao.DrinkRecordDao;
import com.syrorel.shakeit.v7.data.room.dao.RewardHistoryDao;
import com.syrorel.shakeit.v7.data.room.dao.SleepSegmentDao;
import com.syrorel.shakeit.v7.data.room.dao.DrinkGoalDao;
import com.syrorel.shakeit.v7.data.room.dao.DreamDao;
import com.syrorel.shakeit.v7.data.room.dao.DiaryRecordDao;
import com.syrorel.shakeit.v7.data.room.dao.StepCountDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DrinkRecordDao getDrinkRecordDao();

    public abstract DiaryRecordDao getDiaryRecordDao();

    public abstract StepCountDao getStepCountDao();

    public abstract RewardHistoryDao getRewardHistoryDao();

    public abstract SleepSegmentDao getSleepSegmentDao();

    public abstract DrinkGoalDao getDrinkGoalDao();

    public abstract DreamDao getDreamDao();
}
