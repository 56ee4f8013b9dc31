/*
 * Acts as a traversal step that, instead of walking a view's children, gathers the distinct root
 * views of the session views and passes each root, ordered by h_2.d, to the handler along with the
 * wrapped traversal. a() builds that list, a(View) returns the JSON from utils.c_2 stamped with
 * e_2.a(), and the five-argument a feeds the list to the handler.
 */
package com.iab.omid.library.vungle.processor;

import android.view.View;

import com.iab.omid.library.vungle.utils.e_2;
import com.iab.omid.library.vungle.utils.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class c_2 implements a_2 {
    private final a_2 a;

    public c_2(a_2 viewTraversal) {
        this.a = viewTraversal;
    }

    public ArrayList<View> a() {
        ArrayList<View> arrayList = new ArrayList();
        com.iab.omid.library.vungle.internal.c_2 adSessionManager = com.iab.omid.library.vungle.internal.c_2.c();
        if (adSessionManager != null) {
            Collection<com.iab.omid.library.vungle.adsession.a_2> collection = adSessionManager.a();
            // Identity-based, so each root view object is kept once even if views would compare
            // equal; the capacity is sized from the session count.
            IdentityHashMap identityHashMap = new IdentityHashMap(collection.size() * 2 + 3);
            Iterator it = collection.iterator();

            while (true) {
                View contextView;
                do {
                    do {
                        // Sessions whose view is null or fails h_2.g are skipped.
                        if (!it.hasNext()) {
                            return arrayList;
                        }

                        contextView = ((com.iab.omid.library.vungle.adsession.a_2) it.next()).c();
                    } while (contextView == null);
                } while (!h_2.g(contextView));

                View rootView = contextView.getRootView();
                // Sessions sharing a root add it only the first time.
                if (rootView != null && !identityHashMap.containsKey(rootView)) {
                    identityHashMap.put(rootView, rootView);
                    float depth = h_2.d(rootView);
                    // The scan steps back past entries with a greater h_2.d value, so ties go
                    // after existing entries: depths [1, 3] with a new 2 gives index 1, producing
                    // [1, 2, 3].
                    int index = arrayList.size();

                    // Keeps the list ordered by depth.
                    while(index > 0 && h_2.d((View)arrayList.get(index - 1)) > depth) {
                        --index;
                    }

                    arrayList.add(index, rootView);
                }
            }
        } else {
            // With no session manager, the result is an empty list.
            return arrayList;
        }
    }

    @Override
    public JSONObject a(View view) {
        JSONObject json = com.iab.omid.library.vungle.utils.c_2.a(0, 0, 0, 0);
        com.iab.omid.library.vungle.utils.c_2.a(json, e_2.a());
        return json;
    }

    @Override
    public void a(View view, JSONObject json, a_2.a_3 traversalHandler, boolean topLevel, boolean forwardFlag) {
        // Each root from a() is passed with the wrapped traversal, the same json and forwardFlag.
        Iterator it = a().iterator();

        while (it.hasNext()) {
            traversalHandler.a((View) it.next(), this.a, json, forwardFlag);
        }
    }
}
