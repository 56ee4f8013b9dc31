/*
 * List widget that shows AlarmInfo items in a RecyclerView, sorted, with an empty label when there
 * are none and an optional ad in the first row. setAlarms is the single refresh path. It sorts the
 * list in place, swaps it in, attaches the adapter on the first call or notifies a full data
 * change after that, and toggles the empty view. Swiping a row removes it at once and shows a
 * snackbar whose undo reinserts it. The deletion is reported to AlarmActionListener only if the
 * snackbar closes some other way, and row toggles and clicks go to the same listener.
 */
package com.syrorel.shakeit.frontend.home;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevia.adkit.dablewrapper.DableAdView;
import com.taltevia.adkit.dablewrapper.DableContentView;
import com.taltevia.adkit.dablewrapper.DableView;
import com.syrorel.shakeit.R;
import com.syrorel.shakeit.a.DimensionUtil;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AlarmListView extends LinearLayout {

    private RecyclerView recyclerView = null;
    private TextView emptyView = null;
    private AlarmAdapter adapter = null;
    /**
     * Replaced by reference in setAlarms, so later swipes, undos and toggles change the caller's
     * list object.
     */
    private List<AlarmInfo> alarms = new ArrayList<>();
    /**
     * When non-null, adds one row at position 0 and shifts every alarm row down by one.
     */
    private DableView adView;
    private AlarmActionListener actionListener = null;

    public AlarmListView(Context context) {
        super(context);
        init(context);
    }

    public AlarmListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AlarmListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AlarmListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_recycler_view, this, true);
        // Created here but attached only on the first setAlarms call, so the list has no adapter
        // until data arrives.
        adapter = new AlarmAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.common_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(context) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                if (viewHolder instanceof AlarmViewHolder) {
                    AlarmInfo alarmInfo = ((AlarmViewHolder) viewHolder).alarmInfo;
                    // This is the data index stored by bind, not the adapter position, so undo
                    // reinserts at the same list index even with an ad row above.
                    int position = ((AlarmViewHolder) viewHolder).position;
                    alarms.remove(alarmInfo);
                    // The row disappears at once through a full refresh; the listener hears about
                    // the delete only when the snackbar goes away.
                    setAlarms(alarms);
                    Snackbar snackbar = Snackbar.make(AlarmListView.this, context.getString(R.string.label_deleted), Snackbar.LENGTH_SHORT);
                    snackbar.setAction(context.getString(R.string.label_undo), view -> {
                        // Snackbar Undo에 의한 호출
                        alarms.add(position, alarmInfo);
                        // setAlarms re-sorts after the insert, so the item's final spot follows
                        // the sort order rather than the saved index.
                        setAlarms(alarms);
                    });
                    snackbar.e(Color.YELLOW);
                    snackbar.a(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            // The deletion is reported unless the snackbar was closed by its undo action
                            if (event == DISMISS_EVENT_ACTION) {
                                super.onDismissed(snackbar, event);
                                return;
                            }
                            if (actionListener != null) {
                                // Any other dismiss event, such as a timeout or a swipe, counts as
                                // a confirmed delete.
                                actionListener.onAlarmSwiped(alarmInfo);
                            }
                            super.onDismissed(snackbar, event);
                        }
                    });
                    snackbar.a();
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        emptyView = (TextView) findViewById(R.id.common_list_view_empty_view);
    }

    void setAlarms(List<AlarmInfo> alarms) {
        // Sorts in place by AlarmInfo's natural order, so the caller's list is reordered as well.
        Collections.sort(alarms);

        this.alarms = alarms;
        // Every later call redraws all rows, since no finer-grained change notifications are used.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(adapter);
        }
        // Depends only on alarms, so with an ad set but no alarms the RecyclerView, ad row
        // included, is hidden.
        if (alarms.size() == 0) {
            emptyView.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Re-runs setAlarms on the current list so the row count and view types are recomputed with
     * the new ad row; this also attaches the adapter if setAlarms had not yet been called.
     */
    void setAdView(DableView view) {
        this.adView = view;
        setAlarms(alarms);
    }

    void setActionListener(AlarmActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private class AlarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 1 is the ad row. It gets a fresh FrameLayout with an 8 dp top margin, wrapped
            // to its content for a DableAdView and 65 dp high otherwise.
            if (viewType == 1) {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        adView instanceof DableAdView ? RecyclerView.LayoutParams.WRAP_CONTENT :
                                DimensionUtil.dpToPx(parent.getContext(), 65));
                params.topMargin = DimensionUtil.dpToPx(parent.getContext(), 8);
                FrameLayout frameLayout = new FrameLayout(parent.getContext());
                frameLayout.setLayoutParams(params);
                return new AdViewHolder(frameLayout);
            } else {
                return new AlarmViewHolder(new AlarmItemView(parent.getContext()));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AdViewHolder) {
                // The container is emptied before adView is added, because the same adView
                // instance is reused on every bind.
                if (holder.itemView instanceof ViewGroup) {
                    ((ViewGroup) holder.itemView).removeAllViews();
                    if (holder.itemView instanceof DableContentView) {
                        adView.setPadding(DimensionUtil.dpToPx(holder.itemView.getContext(), 16), adView.getPaddingTop(), adView.getPaddingRight(), adView.getPaddingBottom());
                    }
                    ((ViewGroup) holder.itemView).addView(adView);
                }
            } else if (holder instanceof AlarmViewHolder) {
                // Skips past the ad row; with an ad set, adapter position 3 maps to alarms index
                // 2.
                final int dataIndex = toDataIndex(position);
                final AlarmInfo alarm = alarms.get(dataIndex);
                ((AlarmViewHolder) holder).bind(alarm, dataIndex, (alarmId1, isActive) -> {
                    if (actionListener != null) {
                        // Matches alarms by id rather than by index and sets isActive on each
                        // match before notifying; when no listener is set the toggle is not stored
                        // in the list.
                        for (int i = 0; i < alarms.size(); i++) {
                            if (alarms.get(i).id == alarmId1) {
                                alarms.get(i).isActive = isActive;
                                actionListener.onAlarmToggled(alarms.get(i), isActive);
                            }
                        }
                    }
                });
                // Captures the AlarmInfo bound now, so a click reports that object even if the
                // list is replaced before the row rebinds.
                holder.itemView.setOnClickListener(v -> {
                    if (actionListener != null) {
                        actionListener.onAlarmClicked(alarm);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One extra row when an ad is set; 4 alarms plus an ad give 5 rows.
            boolean hasAdView = adView != null;
            return hasAdView ? alarms.size() + 1 : alarms.size();
        }

        // When an ad view is set, it takes the first row
        @Override
        public int getItemViewType(int position) {
            boolean hasAdView = adView != null;
            // Every other position gets super's default type 0, which onCreateViewHolder turns
            // into an alarm row.
            return position == 0 && hasAdView ? 1 : super.getItemViewType(position);
        }

        private int toDataIndex(int position) {
            boolean hasAdView = adView != null;
            // Called only for alarm rows, which sit at position 1 or later when an ad is set, so
            // the result is never negative.
            return hasAdView ? position - 1 : position;
        }
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the last bound AlarmInfo and its data index so the swipe handler can delete and undo
     * without looking the row up.
     */
    static class AlarmViewHolder extends RecyclerView.ViewHolder {

        AlarmInfo alarmInfo;
        int position;

        AlarmViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Pushes each displayed field into the AlarmItemView; the index marks the first alarm,
         * which is index 0 even when an ad row sits above it.
         */
        void bind(AlarmInfo alarmInfo, int position, AlarmItemView.ActiveChangeListener activeChangeListener) {
            this.alarmInfo = alarmInfo;
            this.position = position;
            ((AlarmItemView) itemView).setAlarmId(alarmInfo.id);
            ((AlarmItemView) itemView).setTitle(alarmInfo.title);
            ((AlarmItemView) itemView).setDismissType(alarmInfo.dismissType);
            ((AlarmItemView) itemView).setTime(alarmInfo.hour, alarmInfo.min);
            boolean isRing = alarmInfo.isRing;
            ((AlarmItemView) itemView).setRing(isRing, alarmInfo.ringToneVolume);
            ((AlarmItemView) itemView).setVibe(alarmInfo.isVibe);
            ((AlarmItemView) itemView).setActive(alarmInfo.isActive);
            ((AlarmItemView) itemView).setDayOfWeek(alarmInfo.dayOfWeek);
            ((AlarmItemView) itemView).setFirstItem(position == 0, true);
            ((AlarmItemView) itemView).setActiveChangeListener(activeChangeListener);
        }
    }

    /**
     * onAlarmSwiped fires after a delete is confirmed, onAlarmToggled after isActive is set on the
     * matching item, and onAlarmClicked on a row tap.
     */
    public interface AlarmActionListener {
        void onAlarmSwiped(AlarmInfo alarmInfo);

        void onAlarmToggled(AlarmInfo alarmInfo, boolean isActive);

        void onAlarmClicked(AlarmInfo alarmInfo);
    }
}
