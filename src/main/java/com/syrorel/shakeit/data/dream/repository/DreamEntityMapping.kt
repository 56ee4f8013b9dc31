package com.syrorel.shakeit.data.dream.repository

import app.health.entity.DreamEntity
import dream.model.Dream

/** A stored dream row as the app's Dream. */
fun DreamEntity.toDream(): Dream = Dream(date = date, content = content, interpretation = interpretation)

/** The dream as the row stored in the dream table. */
fun Dream.toEntity(): DreamEntity = DreamEntity(date = date, content = content, interpretation = interpretation)

/** The same dream with [interpretation] in place of its own. */
fun Dream.withInterpretation(interpretation: String?): Dream = copy(interpretation = interpretation)
