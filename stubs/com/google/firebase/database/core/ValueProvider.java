// Stand-in for the Firebase Realtime Database client's ValueProvider (see FirebaseDatabase): the
// existing data a server value (".sv") is resolved against, and its children.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public abstract class ValueProvider {
    public abstract ValueProvider getImmediateChild(ChildKey key);

    public abstract Node node();
}
