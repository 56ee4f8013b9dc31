package com.syrorel.shakeit.data.dream.repository

import app.health.entity.DreamEntity
import dream.model.Dream

/** A stored dream row as the app's Dream. */
fun DreamEntity.toDream(): Dream = Dream(date = date, content = content, interpretation = interpretation)
