/*
 * Gives one EnterChatState through getState; nothing else is asked of an implementer.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main;

public interface EnterChatHost {
    EnterChatState getState();
}
