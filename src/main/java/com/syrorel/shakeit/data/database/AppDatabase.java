/*
 * Declares the app's Room database as an abstract class whose abstract accessors each hand out one
 * data-access object, for diaries, dreams, drink goals and records, reward history, step counts
 * and sleep; Room supplies the subclass that implements them.
 */
package com.syrorel.shakeit.data.database;

import androidx.room.RoomDatabase;

import com.syrorel.shakeit.data.database.dao.DiaryDao;
import com.syrorel.shakeit.data.database.dao.DreamDao;
import com.syrorel.shakeit.data.database.dao.DrinkGoalDao;
import com.syrorel.shakeit.data.database.dao.DrinkRecordDao_Impl;
import com.syrorel.shakeit.data.database.dao.RewardHistoryDao_Impl;
import com.syrorel.shakeit.data.database.dao.StepCountDao_Impl;
import com.syrorel.shakeit.data.database.dao.StepCountDao;

public abstract class AppDatabase extends RoomDatabase {
  public abstract DiaryDao diaryDao();

  public abstract DreamDao dreamDao();

  public abstract DrinkGoalDao drinkGoalDao();

  public abstract DrinkRecordDao_Impl drinkDao();

  public abstract RewardHistoryDao_Impl rewardDao();

  public abstract StepCountDao_Impl stepDao();

  public abstract StepCountDao sleepDao();
}
