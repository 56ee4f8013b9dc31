package com.syrorel.shakeit.core.consent;

/**
 * Type with no members.
 */
public interface ConsentDependent {}
