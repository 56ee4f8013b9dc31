/*
 * Flow that collects source through a LoopingPickerCollector. The collector is built from the
 * downstream collector plus the stored index and item list, and the same index and list are used
 * on every collection.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class IndexedListFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow source;
    public final int index;
    public final List items;

    public IndexedListFlow(kotlinx.coroutines.flow.Flow source, int i, List list) {
        this.source = source;
        this.index = i;
        this.items = list;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.source.collect(new LoopingPickerCollector(collector, this.index, this.items), continuation);
        // COROUTINE_SUSPENDED is returned as is so the caller waits to be resumed; any other
        // result means collection ended, so Unit comes back.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
