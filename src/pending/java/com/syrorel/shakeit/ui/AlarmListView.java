/*
 * Shows a list of alarms sorted by how soon each one next rings, and reports taps, active-switch
 * changes and dismissals to an AlarmActionListener. init inflates the layout and builds
 * AlarmAdapter over the dataList instance. add, addAll and updateAlarm change the data, showList
 * sorts it and attaches a com.a.a.a.a.a.a wrapper to the ListView, and refresh re-sorts and
 * notifies the adapter. The ListView has no adapter until showList runs, so load the data first,
 * call showList, and use refresh after later changes. Both showList and refresh replace the list
 * with an empty-text view when there are no alarms.
 */
package com.syrorel.shakeit.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.a.a.a_2;
import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class AlarmListView extends LinearLayout implements com.a.a.a.a.a.a.c
{
    /*****************************************************************************
     * [classes]
     ****************************************************************************/
    public interface AlarmActionListener
    {
        public void onAlarmSelected(AlarmInfoDto dto);
        public void onAlarmActiveChanged(AlarmInfoDto dto, boolean isActive);
        public void onAlarmDismissed(AlarmInfoDto dto);
    }

    private class AlarmAdapter extends a_2<AlarmInfoDto>
    {
        public AlarmAdapter(List<AlarmInfoDto> objects) {
            super(objects);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new AlarmItemView is made only when there is no view to reuse,
            // and every field is rewritten below so no value from the previous alarm stays on
            // screen.
            if (convertView == null)
            {
                convertView = new AlarmItemView(container);
            }

            AlarmInfoDto data = dataList.get(position);
            ((AlarmItemView)convertView).setItemId(data.id);
            ((AlarmItemView) convertView).setTitle(data.title);
            ((AlarmItemView) convertView).setmDismissType(data.dismissType);
            ((AlarmItemView) convertView).setTime(data.hour, data.min);
            ((AlarmItemView) convertView).setRingTone(data.isRing, data.ringToneVolume);
            ((AlarmItemView) convertView).setVibe(data.isVibe);
            ((AlarmItemView) convertView).setActive(data.isActive);
            ((AlarmItemView) convertView).setDayOfWeek(data.dayOfWeek);

            ((AlarmItemView) convertView).setUserActionListener(new AlarmItemView.ItemActionListener()
            {
                @Override
                public void onActiveChanged(long itemId, boolean isActive) {
                    // The switch reports only an id, so each DTO with that id is found by scanning
                    // dataList; isActive is written and the listener is told for every match. With
                    // no listener set, nothing is written.
                    if (listener != null)
                    {
                        for (int i = 0; i < dataList.size(); i++)
                        {
                            if (dataList.get(i).id == itemId)
                            {
                                dataList.get(i).isActive = isActive;
                                listener.onAlarmActiveChanged(dataList.get(i), isActive);
                            }
                        }
                    }
                }
            });

            ((AlarmItemView) convertView).setFirstItem(position == 0, true);
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).hashCode();
        }
    }

    /*****************************************************************************
     * [fields]
     ****************************************************************************/
    private Context container = null;
    private LinearLayout layout = null;
    private ListView listView = null;
    /**
     * The list handed to AlarmAdapter in init. ListView positions, the item-click handler and
     * a(int) all index into it, so its order must match the rows shown.
     */
    private LinkedList<AlarmInfoDto> dataList = null;
    private TextView emptyView = null;
    private AlarmAdapter adapter = null;
    private com.a.a.a.a.a.a undoAdapter = null;
    private AlarmActionListener listener = null;

    /*****************************************************************************
     * [ctor]
     ****************************************************************************/
    public AlarmListView(Context context)
    {
        super(context);
        init(context);
    }

    public AlarmListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AlarmListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    /*****************************************************************************
     * [methods]
     ****************************************************************************/
    private void init(Context context)
    {
        container = context;
        layout = (LinearLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_list_view, this, true);
        listView = (ListView)layout.findViewById(R.id.common_list_view);
        emptyView = (TextView)layout.findViewById(R.id.common_list_view_empty_view);
        dataList = new LinkedList<>();

        // The tap position is used directly as a dataList index; the sort in showList and refresh
        // keeps the data in the order the rows display.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (listener != null)
                {
                    listener.onAlarmSelected(dataList.get(position));
                }
            }
        });

        adapter = new AlarmAdapter(dataList);
    }

    /**
     * The alarm goes through the adapter; the list is re-sorted by time left only in showList or
     * refresh.
     */
    public void add(AlarmInfoDto data)
    {
        adapter.add(data);
    }

    public void addAll(List<AlarmInfoDto> dataList)
    {
        adapter.addAll(dataList);
    }

    /**
     * Replaces, in place, every DTO whose id equals data.id; with no match nothing changes. The
     * list is neither re-sorted nor notified here, which refresh does.
     */
    public void updateAlarm(AlarmInfoDto data)
    {
        for (int i = 0; i < dataList.size(); i++)
        {
            if (dataList.get(i).id == data.id)
            {
                dataList.set(i, data);
            }
        }
    }

    /**
     * The DTO is read before adapter.remove, so the listener receives the alarm that was at
     * position. refresh then re-sorts the list and updates the empty view.
     */
    @Override
    public void a(int position)
    {
        if (listener != null)
        {
            listener.onAlarmDismissed(dataList.get(position));
        }

        adapter.remove(position);
        refresh();
    }

    public void setUserActionListener(AlarmActionListener actionListener)
    {
        listener = actionListener;
    }

    public void showList()
    {
        Collections.sort(dataList, getLeftTimeComparator());

        // A new wrapper is built over adapter on every call, from the undo_row layout, its button
        // id, the value 3000 and this view, which implements c. The wrapper becomes the ListView's
        // adapter.
        undoAdapter = new com.a.a.a.a.a.a(adapter, R.layout.undo_row,
                R.id.undo_row_undobutton, 3000, this);
        undoAdapter.a(listView);

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        View header = new View(getContext());
        header.setLayoutParams(lp);
        View footer = new View(getContext());
        footer.setLayoutParams(lp);
        listView.setAdapter(undoAdapter);

        if (dataList.size() == 0)
        {
            emptyView.setVisibility(VISIBLE);
            listView.setVisibility(GONE);
        }
        else
        {
            emptyView.setVisibility(GONE);
            listView.setVisibility(VISIBLE);
        }
    }

    public void refresh()
    {
        Collections.sort(dataList, getLeftTimeComparator());

        adapter.notifyDataSetChanged();

        if (dataList.size() == 0)
        {
            emptyView.setVisibility(VISIBLE);
            listView.setVisibility(GONE);
        }
        else
        {
            emptyView.setVisibility(GONE);
            listView.setVisibility(VISIBLE);
        }
    }

    /**
     * Orders alarms by time until their next ring, soonest first. Example: if a rings 60000 ms
     * from now and b 30000 ms from now, aTime 60000 > bTime 30000 gives 1, so b sorts before a.
     * Both values subtract the same now, so the result matches comparing the next-ring times
     * directly. Elements that are not AlarmInfoDto fail the cast.
     */
    static class LeftTimeComparator implements Comparator
    {
        @Override
        public int compare(Object o1, Object o2) {
            return compareLeftTime((AlarmInfoDto) o1, (AlarmInfoDto) o2);
        }

        public final int compareLeftTime(AlarmInfoDto a, AlarmInfoDto b)
        {
            long now = System.currentTimeMillis();
            long aTime = a.getNextAlarmCalendar().getTimeInMillis() - now;
            long bTime = b.getNextAlarmCalendar().getTimeInMillis() - now;
            // The values are compared rather than subtracted, so the long difference is never
            // narrowed to an int.
            return aTime > bTime ? 1 : (aTime == bTime ? 0 : -1);
        }
    }

    public static final Comparator<AlarmInfoDto> getLeftTimeComparator()
    {
        return new LeftTimeComparator();
    }
}
