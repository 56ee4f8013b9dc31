/*
 * Shows one row of two mutually exclusive sort toggles, discount and reward. The chosen option is
 * kept in sortType and copied onto each TextView's selected state by updateSortViews. Every tap
 * reports the new type to the registered listener, and tapping the active option clears the sort
 * back to None.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class AdSortingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum SortType {
        Reward,
        Discount,
        None,
    }

    public interface OnSortTypeSelectedListener {
        void onSortTypeSelected(SortType type);
    }

    /**
     * Starts unsorted, so both toggles show unselected on the first bind.
     */
    public SortType sortType = SortType.None;
    public OnSortTypeSelectedListener onSortTypeSelectedListener;

    /**
     * At most one of the two views is selected at a time; None and any unexpected value clear
     * both.
     */
    public final void updateSortViews(View view) {
        TextView discountText = view.findViewById(R.id.discountText);
        TextView rewardText = view.findViewById(R.id.rewardText);
        switch (sortType) {
            case Discount:
                discountText.setSelected(true);
                rewardText.setSelected(false);
                break;
            case Reward:
                discountText.setSelected(false);
                rewardText.setSelected(true);
                break;
            case None:
            default:
                discountText.setSelected(false);
                rewardText.setSelected(false);
                break;
        }
    }

    public final SortType getCurrentSortType() {
        return sortType;
    }

    @Override
    public int getItemCount() {
        // The sort bar is always a single row.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final View itemView = holder.itemView;
        TextView discountText = itemView.findViewById(R.id.discountText);
        TextView rewardText = itemView.findViewById(R.id.rewardText);

        // Applies the current sortType on every bind, so a recreated row shows the last choice.
        updateSortViews(itemView);

        discountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View discountClickView) {
                // Reads the view's selected flag, which updateSortViews keeps equal to sortType.
                // With Discount active, tapping discount gives None. With Reward active, tapping
                // discount gives Discount and deselects reward.
                sortType = discountClickView.isSelected() ? SortType.None : SortType.Discount;
                updateSortViews(itemView);
                if (onSortTypeSelectedListener != null) {
                    onSortTypeSelectedListener.onSortTypeSelected(sortType);
                }
            }
        });

        rewardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View rewardClickView) {
                // Same toggle rule as the discount handler, mirrored for reward.
                sortType = rewardClickView.isSelected() ? SortType.None : SortType.Reward;
                updateSortViews(itemView);
                if (onSortTypeSelectedListener != null) {
                    onSortTypeSelectedListener.onSortTypeSelected(sortType);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bz_view_feed_sort_options, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the inflated view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * The listener is called on every tap, including taps that reset the sort to None.
     */
    public final void setOnSortTypeSelectedListener(OnSortTypeSelectedListener listener) {
        onSortTypeSelectedListener = listener;
    }
}
