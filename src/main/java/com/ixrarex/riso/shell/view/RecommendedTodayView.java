/*
 * Keeps one product list shared with RecommedTodayAdpater and forwards the adapter's two click
 * callbacks to whatever AddClickListener setList last stored. The constructor builds the layout
 * and adapter once, and each setList call then refills the title and list and refreshes the
 * adapter. Clicks that arrive before the first setList call are dropped, because the listener is
 * still null then.
 */
package com.ixrarex.riso.shell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.entity.ResourceEntity;
import com.ixrarex.riso.databinding.HomeRecommendTodayViewBinding;
import com.ixrarex.riso.shell.adapter.RecommedTodayAdpater;
import com.ixrarex.riso.shell.bean.HomePageProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日推荐楼层：标题加一行横向商品。加号交给 onAddClick，点商品交给 onItemClick（进详情）。
 */
public class RecommendedTodayView extends LinearLayout {

    public interface AddClickListener {
        void onAddClick(HomePageProductBean homePageProductBean);

        void onItemClick(HomePageProductBean homePageProductBean);
    }

    private HomeRecommendTodayViewBinding binding;
    private RecommedTodayAdpater adapter;
    /**
     * The adapter is given this same list instance, so the list is only cleared and refilled,
     * never replaced. A new list would leave the adapter showing the old data.
     */
    private final List<HomePageProductBean> products = new ArrayList<>();
    private AddClickListener listener;

    public RecommendedTodayView(Context context) {
        this(context, null);
    }

    public RecommendedTodayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so the root's layout_ attributes are not applied. addView
        // below attaches it with this LinearLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.home_recommend_today_view, null);
        binding = DataBindingUtil.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecommedTodayAdpater(context, products, new RecommedTodayAdpater.AddClickListener() {
            @Override
            public void onAddClick(HomePageProductBean product) {
                // The listener is read at click time, not captured here, so a later setList with a
                // different listener also applies to rows already shown.
                if (listener != null) {
                    listener.onAddClick(product);
                }
            }

            @Override
            public void onItemClick(HomePageProductBean product) {
                if (listener != null) {
                    listener.onItemClick(product);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        addView(view);
    }

    /**
     * resource must be non-null. A null product list leaves the row empty while the title still
     * updates. For example, a resource with three products followed by one with null products ends
     * with zero items after the second call.
     */
    public void setList(ResourceEntity resource, AddClickListener listener) {
        this.listener = listener;
        binding.titleView.setText(resource.getAdvPositionName());
        products.clear();
        if (resource.getProductList() != null) {
            products.addAll(resource.getProductList());
        }
        adapter.notifyDataSetChanged();
    }
}
