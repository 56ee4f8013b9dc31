/*
 * Identifies an auth tab session by a callback PendingIntent, a session, or both; the constructor
 * rejects a token with neither. Equality and hashing use the callback when present and otherwise
 * the session's binder. The session must then be a BinderAuthSession, or the cast throws
 * ClassCastException.
 */
package customtabs.auth;

import android.app.PendingIntent;
import android.os.IBinder;

import session.AuthSession;
import session.BinderAuthSession;

public final class AuthTabSessionToken {
    public final AuthSession session;
    public final PendingIntent callback;
    
    public AuthTabSessionToken(AuthSession session, PendingIntent callback) {
        if (session == null && callback == null) {
            throw new IllegalStateException("AuthTabSessionToken must have either a session id or a callback (or both).");
        }
        this.session = session;
        this.callback = callback;
    }
    
    /**
     * Tokens with a callback on only one side are unequal. With both, the callbacks decide and
     * sessions are ignored; with neither, the two session binders are compared. Since the
     * constructor forbids a token with neither value, the null-session throws cannot be reached
     * for constructed tokens.
     */
    @Override
    public final boolean equals(Object obj) {
        AuthSession session;
        AuthSession session2;
        if (!(obj instanceof AuthTabSessionToken)) {
            return false;
        }
        AuthTabSessionToken authTabSessionToken = (AuthTabSessionToken)obj;
        if (this.callback == null != (authTabSessionToken.callback == null)) {
            return false;
        }
        if (this.callback != null) {
            return this.callback.equals(authTabSessionToken.callback);
        }
        session = this.session;
        if (session == null) {
            throw new IllegalStateException("AuthTabSessionToken must have valid binder or pending session");
        } else {
            IBinder binder = ((BinderAuthSession)session).binder;
            session2 = authTabSessionToken.session;
            if (session2 == null) {
                throw new IllegalStateException("AuthTabSessionToken must have valid binder or pending session");
            } else {
                return binder.equals(((BinderAuthSession)session2).binder);
            }
        }
    }
    
    /**
     * Mirrors equals, so equal tokens hash alike: the callback's hash when set, otherwise the
     * session binder's hash.
     */
    @Override
    public final int hashCode() {
        AuthSession session;
        PendingIntent pendingIntent = this.callback;
        if (pendingIntent != null) {
            return pendingIntent.hashCode();
        }
        session = this.session;
        if (session == null) {
            throw new IllegalStateException("AuthTabSessionToken must have valid binder or pending session");
        }
        return ((BinderAuthSession)session).binder.hashCode();
    }
}
