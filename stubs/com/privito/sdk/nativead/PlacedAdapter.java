// Stand-in for the privito SDK's list adapter with placed items (com.privito.sdk.nativead.PlacedAdapter), which the tree lacks: it shows its
// content adapter's rows with the placed ads between them, mapping positions through its subclass's placement.
package com.privito.sdk.nativead;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class PlacedAdapter extends BaseAdapter {
    protected final BaseAdapter contentAdapter;

    protected PlacedAdapter(BaseAdapter contentAdapter) {
        this.contentAdapter = contentAdapter;
    }

    protected void initialize() {
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                setOriginalCount(contentAdapter.getCount());
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        contentAdapter.registerDataSetObserver(observer);
        registerPlacedDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        setOriginalCount(contentAdapter.getCount());
    }

    public abstract void registerPlacedDataSetObserver(DataSetObserver observer);

    public abstract void setOriginalCount(int originalCount);

    public abstract int getAdjustedCount();

    public abstract int getOriginalPosition(int adjustedPosition);

    public abstract boolean isPlacedPosition(int adjustedPosition);

    public abstract Object getPlacedItem(int adjustedPosition);

    public abstract long getPlacedItemId(int adjustedPosition);

    public abstract View getPlacedView(int adjustedPosition, View convertView, ViewGroup parent);

    public abstract void onBindView(View resultView, int position);

    public abstract boolean isViewInstantiated(View view);

    public abstract int getPlacedItemViewType(int adjustedPosition);

    public abstract int getPlacedViewTypeCount();

    @Override
    public int getCount() {
        return getAdjustedCount();
    }

    @Override
    public Object getItem(int position) {
        return isPlacedPosition(position) ? getPlacedItem(position) : contentAdapter.getItem(getOriginalPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return isPlacedPosition(position) ? getPlacedItemId(position) : contentAdapter.getItemId(getOriginalPosition(position));
    }

    @Override
    public boolean hasStableIds() {
        return contentAdapter.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return contentAdapter.getViewTypeCount() + getPlacedViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPlacedPosition(position)) {
            int type = getPlacedItemViewType(position);
            return type < 0 ? IGNORE_ITEM_VIEW_TYPE : contentAdapter.getViewTypeCount() + type;
        }
        return contentAdapter.getItemViewType(getOriginalPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (isPlacedPosition(position)) {
            view = getPlacedView(position, convertView, parent);
        } else {
            view = contentAdapter.getView(getOriginalPosition(position),
                    convertView != null && isViewInstantiated(convertView) ? null : convertView, parent);
        }
        if (view != null) {
            onBindView(view, position);
        }
        return view;
    }
}
