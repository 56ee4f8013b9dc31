/*
 * Declares no members; it only gives types a shared type to implement.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary;

public interface StepSummaryTag {
}
