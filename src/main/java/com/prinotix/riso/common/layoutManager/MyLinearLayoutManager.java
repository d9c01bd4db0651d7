/*
 * A LinearLayoutManager that turns off vertical scrolling and absorbs index errors raised while
 * scrolling or laying out.
 */
package com.prinotix.riso.common.layoutManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * With this false, RecyclerView does not route vertical drags or flings to scrollVerticallyBy.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public int scrollVerticallyBy(int distance, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try{
            super.scrollVerticallyBy(distance, recycler, state);
        }
        catch(IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }

        // Always reports zero pixels consumed, whatever the base class scrolled.
        return 0;
    }

    @Override
    public int scrollHorizontallyBy(int distance, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stays 0 if the base call throws, reporting no horizontal movement.
        int result=0;
        try{
            result= super.scrollHorizontallyBy(distance, recycler, state);
        }
        catch(IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from layout is printed and swallowed here, not only index errors.
        try{
            super.onLayoutChildren(recycler, state);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
