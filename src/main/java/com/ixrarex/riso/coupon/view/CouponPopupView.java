/*
 * Full-screen popup listing coupon sales entries through CouponOrderListAdapter and reporting the
 * choice to a SelectCouponListener. show fills the list and centres the popup; tapping a row
 * toggles it in the adapter, whose changes are forwarded as onSelected. Close reports the last
 * recorded selection, while confirm copies the adapter's selection and reports it via onConfirmed;
 * both then dismiss.
 */
package com.ixrarex.riso.coupon.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.coupon.R;
import com.ixrarex.riso.coupon.adapter.CouponOrderListAdapter;
import com.ixrarex.riso.coupon.bean.CouponSalesBean;
import com.ixrarex.riso.coupon.databinding.CouponPopupViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券弹框
 *
 */
public class CouponPopupView extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener, CouponOrderListAdapter.CouponSelectListener {

    private CouponPopupViewBinding binding;
    private Context context;
    private CouponOrderListAdapter adapter;
    /**
     * Handed to the adapter at construction, so it is refilled in place and never reassigned.
     */
    private List<CouponSalesBean> coupons = new ArrayList<>();
    /**
     * Selection recorded at the last setCoupons or confirm; close reports this, not the adapter's
     * live choice.
     */
    private List<CouponSalesBean> selectedCoupons = new ArrayList<>();
    private SelectCouponListener selectListener;

    public void setSelectCouponListener(SelectCouponListener listener) {
        this.selectListener = listener;
    }

    public CouponPopupView(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Binds the layout, sizes the popup to fill its parent and wires the adapter and click
     * handlers; runs once from the constructor.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.coupon_popup_view, null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        adapter = new CouponOrderListAdapter(context, coupons);
        adapter.setSelectListener(this);
        binding.couponListView.setAdapter(adapter);
        binding.closeButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.couponListView.setOnItemClickListener(this);
    }

    @Override
    public void onSelectionChanged(List<CouponSalesBean> selectedCoupons) {
        if (selectListener != null) {
            selectListener.onSelected(selectedCoupons);
        }
    }

    /**
     * A null list fails at addAll. Entries whose isSelect is "1" are recorded, so three entries
     * flagged "0", "1", "1" leave two in selectedCoupons; an empty list swaps the list view for
     * the empty view.
     */
    public void setCoupons(List<CouponSalesBean> coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons);
        this.selectedCoupons.clear();
        if (this.coupons != null && this.coupons.size() > 0) {
            for (int i = 0; i < this.coupons.size(); i++) {
                if ("1".equals(this.coupons.get(i).getIsSelect())) {
                    this.selectedCoupons.add(this.coupons.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (this.coupons.size() == 0) {
            binding.couponListView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.couponListView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The context must be an Activity, because its decor view anchors the popup at the centre of
     * the window.
     */
    public void show(List<CouponSalesBean> coupons) {
        setCoupons(coupons);
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (binding.closeButton == v) {
            if (null != selectListener) {
                selectListener.onSelected(selectedCoupons);
            }
            dismiss();
        } else if (binding.confirmButton == v) {
            // With an empty list or no listener, confirm only dismisses.
            if (coupons.size() > 0 && selectListener != null) {
                selectedCoupons.clear();
                selectedCoupons.addAll(adapter.getSelectedCoupons());
                selectListener.onConfirmed(adapter.getSelectedCoupons());
            }
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped row's check state in the adapter by position.
        adapter.toggleCheck(position);
    }

    /**
     * onSelected fires on adapter changes and on close; onConfirmed fires on confirm.
     */
    public interface SelectCouponListener {
        void onSelected(List<CouponSalesBean> salesBeans);

        void onConfirmed(List<CouponSalesBean> salesBeans);
    }
}
