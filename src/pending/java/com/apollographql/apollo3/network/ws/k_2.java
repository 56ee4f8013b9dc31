package com.apollographql.apollo3.network.ws;

/**
 * Empty abstract class implementing kotlinx.coroutines.flow.j, adding no members.
 */
public abstract class k_2 implements kotlinx.coroutines.flow.j {
}
