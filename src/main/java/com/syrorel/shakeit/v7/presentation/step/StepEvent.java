/*
 * Empty marker interface for step screen events; it declares no members.
 */
package com.syrorel.shakeit.v7.presentation.step;

public interface StepEvent
{
}
