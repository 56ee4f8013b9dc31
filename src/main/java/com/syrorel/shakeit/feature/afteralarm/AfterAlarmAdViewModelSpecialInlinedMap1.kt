package com.syrorel.shakeit.feature.afteralarm
