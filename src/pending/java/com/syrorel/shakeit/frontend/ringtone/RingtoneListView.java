/*
 * Custom layout that inflates a shared list layout, holds the current ringtone list and feeds it
 * to a ListView through the inner RingtoneAdapter. Each row is a RingtoneItemView whose listener
 * is itemClickListener, which passes the row's code to selectRingtone. selectRingtone finds the
 * entry with that code and reports a new RingtoneInfo to the listener that the owner set.
 */
package com.syrorel.shakeit.frontend.ringtone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.alarm.core.data.ringtone.model.RingtoneInfo;
import app.alarm.core.ui.ringtone.RingtoneItemView;

import com.syrorel.shakeit.R;

import java.util.ArrayList;
import java.util.List;

public class RingtoneListView extends LinearLayout {

    public Context context = null;

    public ListView listView = null;

    /**
     * Starts empty and is replaced as a whole by the owning activity; the adapter reads this field
     * on every call, so a new list shows after notifyDataSetChanged.
     */
    public List<RingtoneInfo> ringtones = null;

    public OnRingtoneSelectedListener listener = null;


    public RingtoneListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.common_list_view, this, true);
        this.listView = (ListView)findViewById(R.id.common_list_view);

        this.ringtones = new ArrayList<RingtoneInfo>();
    }

    /**
     * Does nothing when no listener is set or when no entry has the code; if codes repeat, only
     * the first match is reported.
     */
    public void selectRingtone(String code){
        if(this.listener != null) {
            for (int i = 0; i < ringtones.size(); i++) {
                String curCode = ringtones.get(i).code;
                if (code.equals(curCode)) {
                    RingtoneInfo ringtone = new RingtoneInfo(code, ringtones.get(i).title);
                    this.listener.onSelected(ringtone);
                    return;
                }
            }
        }
    }

    /**
     * One bound method reference, shared by every row as its click handler.
     */
    public RingtoneItemView.OnItemClickListener itemClickListener = this::selectRingtone;

    public interface OnRingtoneSelectedListener {
        void onSelected(RingtoneInfo ringtone);
    }

    public class RingtoneAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ringtones.size();
        }

        @Override
        public Object getItem(int i) {
            return ringtones.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused as it is; its title, code and listener are all reset below,
            // so nothing from its old entry remains.
            if(view == null) {
                view = new RingtoneItemView(context);
            }
            RingtoneItemView ringtoneView = (RingtoneItemView)view;

            String ringtoneTitle = ringtones.get(i).title;
            String ringtoneCode = ringtones.get(i).code;

            ringtoneView.titleView.setText(ringtoneTitle);
            ringtoneView.titleView.setSelected(true);
            ringtoneView.code = ringtoneCode;
            ringtoneView.listener = RingtoneListView.this.itemClickListener;

            return view;
        }
    }

}
