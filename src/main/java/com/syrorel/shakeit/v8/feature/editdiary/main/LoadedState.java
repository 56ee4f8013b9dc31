/*
 * Marks screen states that carry loaded diary data, such as SuccessState.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

public interface LoadedState extends ScreenState {}
