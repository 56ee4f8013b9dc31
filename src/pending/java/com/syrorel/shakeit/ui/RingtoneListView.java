/*
 * Lists ringtones and reports a tap as a RingtoneInfoDto. setData stores the caller's list and
 * attaches or refreshes the adapter, and getView builds or reuses a RingtoneItemView per row and
 * wires it to itemListener. itemListener turns the clicked path back into a dto for the registered
 * OnRingtoneSelectedListener. The adapter reads the outer dataList on every call, so swapping the
 * list and notifying is enough to redraw.
 */
package com.syrorel.shakeit.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.RingtoneInfoDto;

import java.util.ArrayList;

public class RingtoneListView extends LinearLayout {
	private Context context = null;
	private LinearLayout listLayout = null;
	private ListView listView = null;
	private ArrayList<RingtoneInfoDto> dataList = null;
	private RingtoneAdapter adapter = null;
	private OnRingtoneSelectedListener listener = null;
	
	public RingtoneListView(Context context) {
		super(context);
		
		initView(context);
	}
	
	public RingtoneListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public RingtoneListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot set to true, inflate returns the root, so listLayout is this view
		// itself.
		listLayout = (LinearLayout)inflater.inflate(R.layout.common_list_view, this, true);
		
		listView = (ListView) listLayout.findViewById(R.id.common_list_view);
		
		// Starts as an empty list until setData runs, so getCount returns 0 rather than failing.
		dataList = new ArrayList<RingtoneInfoDto>();
		adapter = new RingtoneAdapter();
	}

	public void setData(ArrayList<RingtoneInfoDto> data) {
		// The caller's list is kept by reference; later changes to it show up only after another
		// setData call.
		this.dataList = data;
		
		updateList();
	}
	
	private void updateList() {
		// The first call attaches an adapter; later calls only tell the attached one to re-read
		// dataList.
		if (listView.getAdapter() == null) {
			listView.setAdapter(new RingtoneAdapter());
		} else {
			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		}
	}
	
	public void setUserActionListener(OnRingtoneSelectedListener listener) {
	    this.listener = listener;
	}
	
	private class RingtoneAdapter extends BaseAdapter {

		public RingtoneAdapter() {
			
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Rows are created once and then rebound, so every bind must reset both the ringtone
			// and the listener.
			if (convertView == null) {
				convertView = new RingtoneItemView(context);
			}

			// Paint data
			((RingtoneItemView)convertView).setRingtone(dataList.get(position).name, dataList.get(position).path);
			((RingtoneItemView)convertView).setUserActionListener(itemListener);
			
			return convertView;
		}
		
		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions double as ids, so the ids shift when the list is reordered.
			return position;
		}
	}
	
	public interface OnRingtoneSelectedListener {
	    public void onRingtoneSelected(RingtoneInfoDto data);
	}
	
	/**
	 * Nothing happens without a listener. Otherwise a fresh dto carries the clicked path and takes
	 * its name from the dataList entry the loop matches, leaving the name unset when none does.
	 */
	private RingtoneItemView.OnItemClickListener itemListener = new RingtoneItemView.OnItemClickListener() {
	    @Override
	    public void onItemClick(String path) {
	        // Check Null
	        if (listener != null) {	            
	            RingtoneInfoDto dto = new RingtoneInfoDto();
	            dto.path = path;
	            for (int i = 0; i < dataList.size(); i++) {
	                if (path == dataList.get(i).path) {
	                    dto.name = dataList.get(i).name;
	                }
	            }
	            
	            listener.onRingtoneSelected(dto);
	        }
	    }
	};
}
