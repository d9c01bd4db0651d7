/*
 * Home-page block with fixed title and subtitle texts above a horizontal list of EveryDayBean
 * items spaced 15 dp apart. Two footer texts follow the list: setData fills them from the first
 * item, and a scroll listener updates them to the first visible item. The data list is shared with
 * the adapter and read by the scroll listener, so it is changed only in place.
 */
package com.ixrarex.riso.shell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.HomeEverydayRecommendBinding;
import com.ixrarex.riso.shell.adapter.EveryDayRecommendAdapter;
import com.ixrarex.riso.shell.bean.EveryDayBean;
import com.ixrarex.riso.shell.utils.SpaceItemDecoration;
import com.bl.riso.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class EveryDayRecommendView extends LinearLayout {
    private HomeEverydayRecommendBinding binding;
    private EveryDayRecommendAdapter adapter;
    /**
     * Same instance as the adapter's list and the one the scroll listener indexes into.
     */
    private List<EveryDayBean> data = new ArrayList<>();
    private Context context;

    public EveryDayRecommendView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EveryDayRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EveryDayRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.home_everyday_recommend, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(UnitUtils.dpToPx(15f)));
        adapter = new EveryDayRecommendAdapter(context, data);
        binding.recyclerView.setAdapter(adapter);
        binding.titleView.setText("每日主打");
        binding.subtitleView.setText("一周7天不重样，天天超值享不停");
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                // The cast holds because the manager set above is a LinearLayoutManager; the
                // method returns -1 when nothing is visible, and the check below filters that out.
                int postion = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (postion >= 0) {
                    // Example: once the list scrolls so that item 2 is the first partly visible
                    // item, the footers show item 2's texts.
                    binding.footSubtitleView.setText(data.get(postion).getFootSubtitle());
                    binding.footTitleView.setText(data.get(postion).getFootTitle());

                }
            }
        });

        addView(view);
    }

    public void setData(List<EveryDayBean> data) {
        this.data.clear();
        this.data.addAll(data);
        // An empty list leaves the footers with whatever text they already had.
        if (data.size() > 0) {
            binding.footSubtitleView.setText(data.get(0).getFootSubtitle());
            binding.footTitleView.setText(data.get(0).getFootTitle());
        }
        // Called after the in-place replace so the adapter rebinds its rows.
        adapter.notifyDataSetChanged();
    }
}
