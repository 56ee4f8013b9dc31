package com.syrorel.shakeit.v7.receiver;

/**
 * Marker interface with no members; it defines no listener contract.
 */
public interface ReceiverListener {
}
