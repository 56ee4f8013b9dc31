/*
 * Empty abstract base for the bedtime states; it declares no members.
 */
package com.syrorel.shakeit.v7.presentation.bedtime;

public abstract class BedtimeStateBase {
}
