package com.syrorel.shakeit.data.database;

import androidx.room.RoomDatabase;

import com.syrorel.shakeit.data.database.dao.DiaryDao;
import com.syrorel.shakeit.data.database.dao.DreamDao;
import com.syrorel.shakeit.data.database.dao.DrinkGoalDao;
import com.syrorel.shakeit.data.database.dao.DrinkRecordDao;
import com.syrorel.shakeit.data.database.dao.RewardHistoryDao;
import com.syrorel.shakeit.data.database.dao.SleepSegmentDao;
import com.syrorel.shakeit.data.database.dao.StepCountDao;

/**
 * Room database exposing one DAO per table group; each accessor is abstract so the implementation
 * supplies the concrete DAO bound to this database.
 */
public abstract class AppDatabase extends RoomDatabase {
  public abstract DiaryDao diaryDao();

  public abstract DreamDao dreamDao();

  public abstract DrinkGoalDao drinkGoalDao();

  public abstract DrinkRecordDao drinkRecordDao();

  public abstract RewardHistoryDao rewardHistoryDao();

  public abstract StepCountDao stepCountDao();

  public abstract SleepSegmentDao sleepSegmentDao();
}
