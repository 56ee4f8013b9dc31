package com.taltevia.chat;

/**
 * The members-injector marker of ChatActivity (Hilt's generated injector interface, whose members the
 * optimizer removed): the activity component (frontend's MapKeyComponent) implements it, and the
 * activity's injector casts its component to it before injecting.
 */
public interface ChatListener {
}
