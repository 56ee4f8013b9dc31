package com.syrorel.shakeit.data.alarm.repository
