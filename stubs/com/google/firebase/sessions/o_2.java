// Stand-in for Firebase Sessions (the FirebaseSessions component, under the name the optimizer gave
// it): the session SDK is not part of this build and no app registers it.
package com.google.firebase.sessions;

public interface o_2 {
}
