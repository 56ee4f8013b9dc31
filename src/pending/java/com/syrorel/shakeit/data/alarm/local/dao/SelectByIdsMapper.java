/*
 * Casts each argument to Integer and returns questionMark of AlarmRecordDao$selectByIds$2 for it.
 */
package com.syrorel.shakeit.data.alarm.local.dao;

import functions.Callback;

public final class SelectByIdsMapper implements Callback {

    @Override
    public final Object invoke(Object obj) {
        return AlarmRecordDao$selectByIds$2.questionMark((Integer) obj);
    }
}
