/*
 * Shows the alarm list: it binds the view model to the layout, wires the floating button, gives
 * the RecyclerView an adapter and swipe handling, and observes the view model's alarm list for as
 * long as the view lives. Views are fetched by id through a map that is emptied when the view is
 * destroyed, so a new view is not served views of the old one. Listener classes call back through
 * the static helpers to reach the view model or open the device settings screen.
 */
package com.syrorel.shakeit.presentation.alarmlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.shakeit.core.ViewIds;
import app.shakeit.core.databinding.FragmentAlarmListBinding;
import app.shakeit.core.ui.BaseFragment;
import app.shakeit.core.ui.alarmlist.AlarmItemListener;
import app.shakeit.core.ui.alarmlist.AlarmListAdapter;
import app.shakeit.core.ui.alarmlist.AlarmListObserver;
import app.shakeit.core.ui.alarmlist.AlarmSwipeCallback;
import app.shakeit.core.ui.alarmlist.FabClickListener;

import b0.b.a.q.h;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.frontend.devicesetting.DeviceSettingActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParameterListKt$emptyParameterDefinition$1;

public final class AlarmListFragment extends BaseFragment<FragmentAlarmListBinding> {

    /**
     * As a Kotlin Lazy, its value is made on the first getViewModel call and then reused.
     */
    public final Lazy viewModel = h.R(this, Reflection.getOrCreateKotlinClass(AlarmListViewModel.class), null, null, null, ParameterListKt$emptyParameterDefinition$1.INSTANCE);
    public HashMap viewCache;

    public final AlarmListViewModel getViewModel() {
        return (AlarmListViewModel) this.viewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_list;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentAlarmListBinding binding = this.binding;
        if (binding != null) {
            binding.setViewModel(getViewModel());
        }
        ((ImageView) _$_findCachedViewById(ViewIds.fab)).setOnClickListener(new FabClickListener(this));
        ((RecyclerView) _$_findCachedViewById(ViewIds.recyclerView)).setItemAnimator(null);
        AlarmListAdapter adapter = new AlarmListAdapter();
        // The adapter reports item events to the fragment through this listener, which is set
        // before the adapter is attached.
        adapter.listener = new AlarmItemListener(this);
        ((RecyclerView) _$_findCachedViewById(ViewIds.recyclerView)).setAdapter(adapter);
        Context context = getContext();
        // Swipe handling needs a context; without one the list still shows but cannot be swiped.
        if (context != null) {
            new ItemTouchHelper(new AlarmSwipeCallback(context, adapter)).attachToRecyclerView((RecyclerView) _$_findCachedViewById(ViewIds.recyclerView));
        }
        // Tying the observer to the view lifecycle owner stops updates once the view is destroyed,
        // even while the fragment itself lives on.
        getViewModel().getAlarmList().observe(getViewLifecycleOwner(), new AlarmListObserver<>(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Serves views from the map and searches getView() only on a miss. The first
     * ViewIds.recyclerView call in onViewCreated searches and stores the result, and the later
     * ones read the map. With no view it returns null and stores nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Static accessor used by the listener classes of this screen.
    public static final AlarmListViewModel accessViewModel(AlarmListFragment alarmListFragment) {
        return alarmListFragment.getViewModel();
    }

    /**
     * Does nothing when the fragment has no context.
     */
    public static final void openDeviceSetting(AlarmListFragment alarmListFragment) {
        Context context = alarmListFragment.getContext();
        if (context != null) {
            alarmListFragment.startActivity(DeviceSettingActivity.Companion.newIntent(context));
        }
    }
}
