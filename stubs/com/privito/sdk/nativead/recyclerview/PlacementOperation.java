// Stand-in for the privito SDK's placement change (com.privito.sdk.nativead.recyclerview.PlacementOperation), which the tree lacks: an ad row
// inserted at a position, told to the adapter.
package com.privito.sdk.nativead.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class PlacementOperation {
    private final int position;

    PlacementOperation(int position) {
        this.position = position;
    }

    public void apply(RecyclerView.Adapter<?> adapter) {
        adapter.notifyItemInserted(position);
    }
}
