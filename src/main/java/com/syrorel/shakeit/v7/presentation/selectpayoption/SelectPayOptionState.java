package com.syrorel.shakeit.v7.presentation.selectpayoption;

/**
 * Declares an abstract base for pay option screen states; it has no members.
 */
public abstract class SelectPayOptionState {
}
