// Stand-in for Firebase Sessions' component implementation (under the name the optimizer gave it):
// it hands out its shared session repository.
package com.google.firebase.sessions;

import javax.inject.Provider;

public final class i_2 implements o_2 {
    public final Provider<V_2> o;

    public i_2(Provider<V_2> repository) {
        this.o = repository;
    }
}
