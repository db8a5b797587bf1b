/*
 * Relative layout that always measures itself as a square and then lays out its children inside
 * that forced equal size.
 */
package com.allavex.twothreefourplayergames.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int height, width;
        // An exact positive width wins: width EXACTLY 360 gives 360 by 360 whatever the height
        // spec.
        if (widthMode == View.MeasureSpec.EXACTLY && widthSize > 0) {
            height = width = widthSize;
        } else if (heightMode == View.MeasureSpec.EXACTLY && heightSize > 0) {
            height = width = heightSize;
        } else if (widthSize < heightSize) {
            width = widthSize;
            height = widthSize;
        } else {
            height = heightSize;
            width = heightSize;
        }
        // Both sides go to RelativeLayout as EXACTLY, so the children are measured against the
        // square.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
