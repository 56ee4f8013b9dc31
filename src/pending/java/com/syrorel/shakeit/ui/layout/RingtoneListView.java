/*
 * Lists selectable ringtones and reports the chosen one to a UserActionListener as a
 * RingtoneInfoDto holding its name and path. init seeds the shared mDataList with two built-in
 * entries, and callers append further entries with add or addList before calling setAdapter.
 * DefaultAdapter renders each entry as a RingtoneItem and gives every row the same item listener.
 * That listener turns the selected path back into a name by scanning mDataList.
 */
package com.syrorel.shakeit.ui.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.dto.RingtoneInfoDto;
import com.syrorel.shakeit.ui.item.RingtoneItem;

import java.util.LinkedList;
import java.util.List;

/**
 * Class : RingtoneListView
 *
 * - 핸드폰에 등록되어 있는 벨소리 리스트를 보여주는 뷰
 */
public class RingtoneListView extends LinearLayout {

    // Member Variable
    private Context mContext = null;
    private LinearLayout mLayout = null;
    private ListView mListView = null;
    private LinkedList<RingtoneInfoDto> mDataList = null;

    private DefaultAdapter mDefaultAdapter = null;

    // User Action Listener
    private UserActionListener mUserActionListener = null;
    public interface UserActionListener {
        public void onItemSelected(RingtoneInfoDto data);
    }
    /**
     * Shared by all rows. It builds a fresh dto instead of handing out the list entry. The name
     * comes from entries whose path is == to the selected one, the last such entry wins, and with
     * no match the name keeps RingtoneInfoDto's default. Selections are dropped while no owner
     * listener is set.
     */
    private RingtoneItem.UserActionListener mItemUserActionListener = new RingtoneItem.UserActionListener() {
        @Override
        public void onItemSelected(String path) {
            if(mUserActionListener != null) {
                RingtoneInfoDto dto = new RingtoneInfoDto();
                dto.path = path;

                for(int i = 0; i < mDataList.size(); i++) {
                    if(path == mDataList.get(i).path) {
                        dto.name = mDataList.get(i).name;
                    }
                }

                mUserActionListener.onItemSelected(dto);
            }
        }
    };

    ///////////////////////////////////////////////////////////////////////////////
    //
    // Initialization Functions
    //
    ///////////////////////////////////////////////////////////////////////////////
    public RingtoneListView(Context context) {
        super(context);

        init(context);
    }

    public RingtoneListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public RingtoneListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Inflates common_list_view into this view and styles the divider with a solid colour at the
     * px1 dimension height. The layout's empty view is not looked up here.
     */
    private void init(Context context) {
        // Set Context
        this.mContext = context;

        // Look & Feel Construction
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = (LinearLayout)layoutInflater.inflate(R.layout.common_list_view, this, true);
        mListView = (ListView)mLayout.findViewById(R.id.common_list_view);

        // 공통 기능 setting
        mListView.setDivider(new ColorDrawable(0xff4fc0b2));
        mListView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.px1));

        // Adapter setting
        mDataList = new LinkedList<RingtoneInfoDto>();
        // The adapter reads mDataList directly at draw time, so it can be made before the list is
        // filled.
        mDefaultAdapter = new DefaultAdapter();

        // The two built-in choices are added first, so they stay ahead of anything added later.
        // Their labels come from string resources and their paths are the fixed strings below.
        RingtoneInfoDto dto = new RingtoneInfoDto();
        dto.name = getResources().getString(R.string.alarm_set_string_alarm_default_ringtone);
        dto.path = "code_ringtone_default1";
        mDataList.add(dto);

        RingtoneInfoDto dto2 = new RingtoneInfoDto();
        dto2.name = getResources().getString(R.string.alarm_set_string_alarm_default_ringtone2);
        dto2.path = "code_ringtone_default2";
        mDataList.add(dto2);
    }

    ///////////////////////////////////////////////////////////////////////////////
    //
    // User Action Functions
    //
    ///////////////////////////////////////////////////////////////////////////////
    public void add(RingtoneInfoDto data) {
        // Only appends to the list and does not notify the adapter, so call add and addList before
        // setAdapter so the rows are counted from the start.
        mDataList.add(data);
    }

    public void addList(List<RingtoneInfoDto> dataList) {
        mDataList.addAll(dataList);
    }

    /**
     * Attaches the adapter, whose getCount reads mDataList.size(). For example, 2 built-ins plus 5
     * added entries gives 7 rows.
     */
    public void setAdapter() {
        mListView.setAdapter(mDefaultAdapter);
    }

    public void setUserActionListener(UserActionListener listener) {
        mUserActionListener = listener;
    }

    ///////////////////////////////////////////////////////////////////////////////
    //
    // Adapter Class
    //
    ///////////////////////////////////////////////////////////////////////////////
    private class DefaultAdapter extends BaseAdapter {
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Reuses a recycled RingtoneItem or creates one, then rebinds the name and path so a
            // recycled row carries no stale entry.
            if(view == null) {
                view = (View)new RingtoneItem(mContext);
            }

            ((RingtoneItem) view).setText(mDataList.get(position).name, mDataList.get(position).path);
            ((RingtoneItem) view).setUserActionListener(mItemUserActionListener);

            return view;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return mDataList.get(i);
        }

        /**
         * Ids are just positions, and BaseAdapter's default hasStableIds stays false.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }
    }
}
