package com.syrorel.shakeit.v7.receiver;

/**
 * Marker interface with no members; it defines no callback contract.
 */
public interface ReceiverCallback {
}
