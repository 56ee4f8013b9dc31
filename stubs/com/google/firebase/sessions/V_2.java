// Stand-in for Firebase Sessions' shared session repository (under the name the optimizer gave it):
// it keeps the current session's id locally; nothing is sent.
package com.google.firebase.sessions;

import java.util.UUID;

public final class V_2 {
    /** Whether the repository has started a session to refresh. */
    public boolean i;
    private String sessionId;

    /** Starts a new session, replacing the current one. */
    public void b() {
        sessionId = UUID.randomUUID().toString();
        i = true;
    }
}
