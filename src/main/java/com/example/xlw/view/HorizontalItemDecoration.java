package com.example.xlw.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list, in dp: left of the first item, right of the last item, and the
 * gap between two items.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int mFirstLeft;
    private final int mLastRight;
    private final int mSpace;

    public HorizontalItemDecoration(int firstLeftDp, int lastRightDp, int spaceDp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mFirstLeft = (int) (firstLeftDp * density + 0.5f);
        mLastRight = (int) (lastRightDp * density + 0.5f);
        mSpace = (int) (spaceDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.left = position == 0 ? mFirstLeft : mSpace;
        outRect.right = position == count - 1 ? mLastRight : 0;
    }
}
