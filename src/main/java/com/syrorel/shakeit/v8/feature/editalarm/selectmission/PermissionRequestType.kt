package com.syrorel.shakeit.v8.feature.editalarm.selectmission

/** A permission request the mission picker waits on before it selects a mission. */
interface PermissionRequestType
