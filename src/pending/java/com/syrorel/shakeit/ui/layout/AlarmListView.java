/*
 * Shows alarms in a ListView with swipe-to-delete and undo, and reports taps, deletions and on/off
 * toggles to one UserActionListener. The inflated common_list_view supplies the list and an
 * empty-state text view. One LinkedList of AlarmInfoDto backs both this view's own lookups and
 * DefaultAdpater. Callers fill the list with add or addList, then call setAdapter, which wraps
 * DefaultAdpater in a ContextualUndoAdapter and chooses between the list and the empty view. When
 * a deletion is confirmed the library calls deleteItem, which reports the item, removes it and
 * refreshes through notifyDataSetChanged.
 */
package com.syrorel.shakeit.ui.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;
import com.syrorel.shakeit.ui.item.AlarmItem;
import com.syrorel.shakeit.ui.widget.CustomTextView;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.contextualundo.ContextualUndoAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * [AlarmListView]
 *
 * 알람 리스트
 */
public class AlarmListView extends LinearLayout implements ContextualUndoAdapter.DeleteItemCallback {

    // Member Variable
    private Context mContext = null;
    private LinearLayout mLayout = null;
    private ListView mListView = null;
    private LinkedList<AlarmInfoDto> mDataList = null;  // 어댑터와 공유하는 데이터 리스트
    private CustomTextView mEmptyView = null;

    /**
     * Plain row adapter; it is wrapped by mContextualUndoAdapter only once setAdapter runs.
     */
    private DefaultAdpater mDefaultAdapter = null;
    private ContextualUndoAdapter mContextualUndoAdapter = null;

    // User Action Metholds
    private UserActionListener mUserActionListener = null;
    /**
     * Callbacks to the owner; each one receives the AlarmInfoDto object held in mDataList, not a
     * copy made here.
     */
    public interface UserActionListener {
        public void onItemSelected(AlarmInfoDto data);
        public void onItemDeleted(AlarmInfoDto data);
        public void onChangeActiveState(AlarmInfoDto data, boolean bIsActive);
    }

    ///////////////////////////////////////////////////////////////////////////////
    //
    // Initialization Functions
    //
    ///////////////////////////////////////////////////////////////////////////////
    public AlarmListView(Context context) {
        super(context);

        init(context);
    }

    public AlarmListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    @TargetApi(11)
    public AlarmListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all three constructors. inflate attaches to this view and so returns this object;
     * the list and empty view are then found among its new children. mDataList is created before
     * DefaultAdpater because the adapter is handed that same list.
     */
    private void init(Context context) {
        // Context Setting
        this.mContext = context;

        // Look & Feel setting
        LayoutInflater mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = (LinearLayout)mLayoutInflater.inflate(R.layout.common_list_view, this, true);

        mListView = (ListView)mLayout.findViewById(R.id.common_list_view);
        mEmptyView = (CustomTextView)mLayout.findViewById(R.id.common_list_view_empty_view);

        // 공통 setting
        mDataList = new LinkedList<AlarmInfoDto>();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored until a listener is set; the clicked position is used directly
                // as an index into mDataList.
                if(mUserActionListener != null) {
                    mUserActionListener.onItemSelected(mDataList.get(position));
                }
            }
        });

        // Adapter setting
        mDefaultAdapter = new DefaultAdpater(mDataList);
    }

    ///////////////////////////////////////////////////////////////////////////////
    //
    // User Action Functions
    //
    ///////////////////////////////////////////////////////////////////////////////
    public void add(AlarmInfoDto data) {
        // Appends through the adapter. The empty-view state is only updated by setAdapter or
        // notifyDataSetChanged.
        mDefaultAdapter.add(data);
    }

    public void addList(List<AlarmInfoDto> dataList) {
        mDefaultAdapter.addAll(dataList);
    }

    /**
     * Replaces every entry whose id equals data.id with data itself, and leaves the list unchanged
     * if no id matches. Nothing is redrawn here, so call notifyDataSetChanged afterwards.
     */
    public void changeData(AlarmInfoDto data) {
        for(int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i).id == data.id) {
                mDataList.set(i, data);
            }
        }
    }

    /**
     * Called by ContextualUndoAdapter once a swiped-away row is finally deleted. The listener is
     * told first because removal shifts the later items, so position would then point at the next
     * alarm. For example, deleting position 1 of [A, B, C] reports B and leaves [A, C].
     */
    @Override
    public void deleteItem(int position) {
        // Contextual Listener
        if(mUserActionListener != null) {
            mUserActionListener.onItemDeleted(mDataList.get(position));
        }

        mDefaultAdapter.remove(position);
        this.notifyDataSetChanged();
    }

    public void setUserActionListener(UserActionListener listener) {
        mUserActionListener = listener;
    }

    /**
     * Call after the initial data is loaded, because the choice between the empty view and the
     * list uses the list size at this moment. Calling it again builds a new ContextualUndoAdapter
     * around the same DefaultAdpater.
     */
    public void setAdapter() {
        mContextualUndoAdapter = new ContextualUndoAdapter(mDefaultAdapter, R.layout.undo_row, R.id.undo_row_undobutton, 3000, this);

        mContextualUndoAdapter.setAbsListView(mListView);
        mListView.setAdapter(mContextualUndoAdapter);

        if(mDataList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Refreshes the rows and re-evaluates the empty state. With zero items the empty text shows
     * and the ListView is set to GONE; otherwise the reverse.
     */
    public void notifyDataSetChanged() {
        mDefaultAdapter.notifyDataSetChanged();

        if(mDataList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }



    ///////////////////////////////////////////////////////////////////////////////
    //
    // Adapter Class
    //
    ///////////////////////////////////////////////////////////////////////////////
    private class DefaultAdpater extends com.nhaarman.listviewanimations.ArrayAdapter<AlarmInfoDto> {
        public DefaultAdpater(List<AlarmInfoDto> list) {
            super(list);
        }

        /**
         * Stable ids let the ListView track rows by getItemId rather than by position.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Reuses a recycled row if one is given, else creates an AlarmItem. Either way every field
         * is reset from mDataList, so a recycled row shows no stale values, and a new toggle
         * listener replaces the previous one.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if(view == null) {
                view = (View)new AlarmItem(mContext);
            }

            ((AlarmItem) view).setItemId(mDataList.get(position).id);
            ((AlarmItem) view).setTime(mDataList.get(position).hour, mDataList.get(position).min);
            ((AlarmItem) view).setRing(mDataList.get(position).isRing);
            ((AlarmItem) view).setVibe(mDataList.get(position).isVibe);
            ((AlarmItem) view).setActive(mDataList.get(position).isActive);
            ((AlarmItem) view).setDayOfWeek(mDataList.get(position).dayOfWeek);
            ((AlarmItem) view).setUserActionListener(new AlarmItem.UserActionListener() {
                @Override
                public void onChangeActiveState(long itemId, boolean isActive) {
                    // Finds the alarm by id rather than by the bound position and writes isActive
                    // in place before telling the owner. With no owner listener set, the toggle is
                    // not written to mDataList.
                    if(mUserActionListener != null) {
                        for(int i = 0; i < mDataList.size(); i++) {
                            if(mDataList.get(i).id == itemId) {
                                mDataList.get(i).isActive = isActive;
                                mUserActionListener.onChangeActiveState(mDataList.get(i), isActive);
                            }
                        }
                    }
                }
            });

            return view;
        }

        /**
         * The id is the DTO's int hashCode widened to long, so it is only as stable and unique as
         * AlarmInfoDto's hashCode.
         */
        @Override
        public long getItemId(int position) {
            return ((AlarmInfoDto)getItem(position)).hashCode();
        }
    }
}
