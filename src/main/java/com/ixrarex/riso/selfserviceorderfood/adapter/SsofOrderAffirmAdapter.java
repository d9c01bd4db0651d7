/*
 * Backs the order-confirmation list with a head row (dine-in or take-out choice and wait time),
 * body rows that are either depot titles or goods lines, and one foot row. The foot row handles
 * coupons, the two deduction checkboxes (ecp and points) and the amount lines. All row data comes
 * from the SsofAffirmAdapterBean given to the constructor; coupons arrive separately through
 * updateCoupons, which rebinds every row. User choices leave the adapter as events posted on the
 * EventBus held by BaseActivity: a select event from the head, a coupon query event, and affirm
 * events carrying the point amount, ecp amount and chosen coupons. A notice event goes out at the
 * end of each foot bind.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.coupon.bean.CouponSalesBean;
import com.ixrarex.riso.coupon.view.CouponPopupView;
import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofAffirmAdapterBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofAffirmAdapterBodyBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofAffirmAdapterFootBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofAffirmAdapterHeadBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemGoodsAffirmBinding;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemGoodsTitleAffirmBinding;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofOrderAffirmFootBinding;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofOrderAffirmHeadBinding;
import com.ixrarex.riso.selfserviceorderfood.event.SsofAffirmAdapterEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofNoticeEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofQueryCouponsEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofSelectEvent;
import com.ixrarex.riso.selfserviceorderfood.uitls.OrderUtils;
import com.ixrarex.riso.selfserviceorderfood.view.SsofUpdatePointPop;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View type codes used throughout: 1 is the head, 4 is the foot, and body rows carry their own
 * code from the bean, which onCreateViewHolder maps as 2 for a title and 3 for a goods line.
 */
public class SsofOrderAffirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private EventBus eventBus;
    private SsofAffirmAdapterBean affirmBean;
    /**
     * Adapter-owned coupon list read by the foot holder; the beans inside are shared with the
     * caller, so onConfirmed's check-flag changes are visible to whoever supplied them.
     */
    private List<CouponSalesBean> coupons = new ArrayList<>();

    public SsofOrderAffirmAdapter(Context context, SsofAffirmAdapterBean affirmBean) {
        this.context = context;
        this.affirmBean = affirmBean;
        // Captures BaseActivity's static bus at construction, so every event from this adapter and
        // its holders goes to whatever bus was set at that moment.
        this.eventBus = BaseActivity.eventBus;

    }

    /**
     * Copies the given elements into the adapter's own list rather than keeping the caller's list,
     * then rebinds everything, which also reruns the foot bind and its notice event.
     */
    public void updateCoupons(List<CouponSalesBean> coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One head plus one foot around the body list, so an empty body list still gives two rows;
        // three body beans give five.
        return 2 + affirmBean.getBodyList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // head first, foot last, body rows in between
        int viewType = -1;
        // With three body beans, position 0 is the head, 4 is the foot, and positions 1 to 3 read
        // body indexes 0 to 2.
        if (0 == position) {
            viewType = 1;
        } else if (getItemCount() - 1 == position) {
            viewType = 4;
        } else {
            int bodyViewType = affirmBean.getBodyList().get(position - 1).getViewType();
            viewType = bodyViewType;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Inflates with attachToRoot false so RecyclerView can attach the view itself; each holder
        // binds its own data-binding class to the inflated view.
        if (1 == viewType) {
            View headView = LayoutInflater.from(context).inflate(R.layout.ssof_order_affirm_head, parent, false);
            holder = new HeadViewHodler(headView);
        } else if (2 == viewType) {
            View titleView = LayoutInflater.from(context).inflate(R.layout.ssof_item_goods_title_affirm, parent, false);
            holder = new TitleViewHodler(titleView);
        } else if (3 == viewType) {
            View foodView = LayoutInflater.from(context).inflate(R.layout.ssof_item_goods_affirm, parent, false);
            holder = new FoodViewHodler(foodView);
        } else if (4 == viewType) {
            View footView = LayoutInflater.from(context).inflate(R.layout.ssof_order_affirm_foot, parent, false);
            holder = new FootViewHodler(footView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SsofAffirmAdapterHeadBean headBean;
        if (holder instanceof HeadViewHodler) {
            headBean = affirmBean.getHeadBean();
            HeadViewHodler headViewHodler = (HeadViewHodler) holder;
            headViewHodler.bind(headBean);
        } else if (holder instanceof TitleViewHodler) {
            // Body rows are offset by one because the head takes position 0.
            SsofAffirmAdapterBodyBean bodyBean = affirmBean.getBodyList().get(position - 1);
            TitleViewHodler titleViewHodler = (TitleViewHodler) holder;
            titleViewHodler.bind(bodyBean);
        } else if (holder instanceof FoodViewHodler) {
            SsofAffirmAdapterBodyBean bodyBean = affirmBean.getBodyList().get(position - 1);
            FoodViewHodler foodViewHodler = (FoodViewHodler) holder;
            foodViewHodler.bind(bodyBean);
        } else if (holder instanceof FootViewHodler) {
            SsofAffirmAdapterFootBean footBean = affirmBean.getFootBean();
            FootViewHodler footViewHodler = (FootViewHodler) holder;
            footViewHodler.bind(footBean);
        }
    }

    /**
     * Head row: toggles the highlight between the dine-in button and the take-out layout and
     * reports the choice.
     */
    public class HeadViewHodler extends RecyclerView.ViewHolder {
        private SsofOrderAffirmHeadBinding binding;

        public HeadViewHodler(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(final SsofAffirmAdapterHeadBean headBean) {
            // Style follows headBean on every bind, so a rebind restores the bean's choice even if
            // the user tapped the other option, since the clicks below do not change headBean.
            if (headBean.isInStore()) {
                inStyle();
            } else {
                outStyle();
            }

            // The wait-time line shows only when a receive time slot exists, formatted into the
            // hint string; otherwise it is removed from layout.
            if (!StringUtils.isEmpty((Object) headBean.getReceiveTimeSlot())) {
                binding.waitTimeView.setVisibility(View.VISIBLE);
                binding.waitTimeView.setText(String.format(context.getString(R.string.ssof_wait_time_hint), headBean.getReceiveTimeSlot()));
            } else {
                binding.waitTimeView.setVisibility(View.GONE);
            }

            // Restyles right away and posts a select event with "in" or "out"; listeners are
            // reinstalled on each bind, replacing the old ones.
            binding.dineInView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inStyle();
                    RisoResultEvent selectEvent = new SsofSelectEvent();
                    selectEvent.setData("in");
                    eventBus.post(selectEvent);
                }
            });

            binding.takeOutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    outStyle();
                    RisoResultEvent selectEvent = new SsofSelectEvent();
                    selectEvent.setData("out");
                    eventBus.post(selectEvent);
                }
            });
        }

        /**
         * inStyle and outStyle are mirror images: the chosen side gets the filled button
         * background and white text, and the other side gets the frame background and grey text.
         */
        private void inStyle() {
            binding.dineInView.setBackgroundResource(R.drawable.bg_corner_shoppingcart_button);
            binding.dineInView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            binding.takeOutLayout.setBackgroundResource(R.drawable.bg_corner_frame);
            binding.takeOutTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            binding.takeOutHintView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

        }

        private void outStyle() {
            binding.dineInView.setBackgroundResource(R.drawable.bg_corner_frame);
            binding.dineInView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            binding.takeOutLayout.setBackgroundResource(R.drawable.bg_corner_shoppingcart_button);
            binding.takeOutTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            binding.takeOutHintView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }
    }

    public class TitleViewHodler extends RecyclerView.ViewHolder {
        private SsofItemGoodsTitleAffirmBinding binding;

        public TitleViewHodler(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(SsofAffirmAdapterBodyBean bodyBean) {
            // Wraps the depot name in spaced brackets, so a depot named A shows as " [ A ] ".
            binding.stallsHintView.setText(" [ " + bodyBean.getDepotName() + " ] ");
        }
    }

    public class FoodViewHodler extends RecyclerView.ViewHolder {
        private SsofItemGoodsAffirmBinding binding;

        public FoodViewHodler(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(SsofAffirmAdapterBodyBean bodyBean) {
            binding.productImageView.setImageURI(bodyBean.getProductPicture());
            binding.productNameView.setText(bodyBean.getProductName());
            // Price text joins unit price and unit with a slash, for example 12 and portion gives
            // "12/portion".
            binding.unitPriceView.setText(bodyBean.getUnitPrice() + "/" + bodyBean.getUnit());
            binding.productNumView.setText("x" + bodyBean.getCartProductNum());
            binding.remarkView.setText(bodyBean.getRemarkAttributeNames());
            // A gift flag of "1" shows the gift marker and hides the normal one; any other value,
            // null included, shows the normal one.
            if ("1".equals(bodyBean.getIsGift())) {
                binding.nonGiftView.setVisibility(View.GONE);
                binding.giftView.setVisibility(View.VISIBLE);
            } else {
                binding.nonGiftView.setVisibility(View.VISIBLE);
                binding.giftView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Foot row: builds the coupon summary, the ecp and point deduction controls and the amount
     * lines, and acts as callback for the coupon popup and the point-edit popup.
     */
    public class FootViewHodler extends RecyclerView.ViewHolder implements CouponPopupView.SelectCouponListener, SsofUpdatePointPop.OnBackUpdatePoint {
        private SsofOrderAffirmFootBinding binding;
        /**
         * Created on the first tap of the coupon line and then kept, so later binds can refresh it
         * while it is showing.
         */
        private CouponPopupView couponPopup;
        /**
         * Coupons that go out in affirm events, each reduced to a one-code list plus its rule id;
         * it is rebuilt from coupon data in bind and from the confirmed list in onConfirmed.
         */
        private List<CouponInfoBean> selectedCoupons = new ArrayList<>();
        /**
         * pointAmount and ecpAmount are the values sent in notice and affirm events; an empty
         * string means that deduction is not in use, and either may be null before it is first
         * set.
         */
        private String pointAmount;
        private String ecpAmount;
        /**
         * Points per unit of money; shown amounts are points divided by this rate, so it must be
         * set from footBean before any division below.
         */
        private int pointRate = 0;

        public FootViewHodler(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Notice events carry the point amount as title and the ecp amount as content.
         */
        private void sendNoticeEvent(){
            SsofNoticeEvent noticeEvent  = new SsofNoticeEvent();
            noticeEvent.setTitle(pointAmount);
            noticeEvent.setContent(ecpAmount);

            eventBus.post(noticeEvent);
        }

        /**
         * Affirm events use the same title and content layout as notice events, plus the current
         * selectedCoupons list object itself.
         */
        private void sendAffirmEvent(){
            SsofAffirmAdapterEvent affirmEvent  = new SsofAffirmAdapterEvent();
            affirmEvent.setTitle(pointAmount);
            affirmEvent.setContent(ecpAmount);
            affirmEvent.setCoupons(selectedCoupons);
            eventBus.post(affirmEvent);
        }

        /**
         * Order matters here: the coupon text set early can be overwritten later by the
         * coupon-amount text, and pointRate is read before the point lines divide by it.
         */
        public void bind(SsofAffirmAdapterFootBean footBean) {
            if ("1".equals(footBean.getRebates())) {
                binding.rebatesView.setVisibility(View.VISIBLE);
            } else {
                binding.rebatesView.setVisibility(View.GONE);
            }

            // The lunch-box line and its amount show only for this one delivery type code.
            if ("BL3002".equals(footBean.getDeliveryType())) {
                binding.lunchBoxLayout.setVisibility(View.VISIBLE);
                binding.lunchBoxAmountView.setText(context.getString(R.string.common_rmb_symbol) + footBean.getLunchBoxAmount());
            } else {
                binding.lunchBoxLayout.setVisibility(View.GONE);
            }

            // The check flag comes from onConfirmed, while the isSelect flag used below comes from
            // the coupon data; either can drive what the row shows.
            if (hasCheckedCoupon(coupons)) {
                binding.couponCheckedView.setVisibility(View.VISIBLE);
            } else {
                binding.couponCheckedView.setVisibility(View.GONE);
            }



            // Rebuilds selectedCoupons from coupons whose isSelect is "1"; two such coupons give
            // two entries, each with a single code.
            if (null != coupons) {
                selectedCoupons.clear();

                for (int i = 0; i < coupons.size(); i++) {
                    if ("1".equals(coupons.get(i).getIsSelect())) {
                        CouponInfoBean couponInfoBean = new CouponInfoBean();
                        ArrayList<String> codeLists = new ArrayList<>();
                        codeLists.add(coupons.get(i).getCouponCode());
                        couponInfoBean.setCouponCodes(codeLists);
                        couponInfoBean.setCouponRuleId(coupons.get(i).getCouponRuleId());
                        selectedCoupons.add(couponInfoBean);
                    }
                }

                if (null != selectedCoupons && selectedCoupons.size() > 0) {
                    binding.selectedCouponCountView.setVisibility(View.VISIBLE);
                    binding.selectedCouponCountView.setText("已选" + selectedCoupons.size() + "张");
                } else {
                    binding.selectedCouponCountView.setVisibility(View.GONE);
                    if (coupons.size() > 0) {
                        // If nothing is preselected and the popup is open, it is shown again with
                        // the fresh list; if it is closed, the line shows how many coupons exist
                        // and the popup, if any, gets the new list for its next opening.
                        if (couponPopup != null && couponPopup.isShowing()) {
                            couponPopup.show(coupons);
                        } else {
                            if (!hasSelectedCoupon(coupons)) {
                                binding.couponView.setText(String.format(context.getString(R.string.ssof_have_coupon), coupons.size() + ""));
                            }
                            if (couponPopup != null) {
                                couponPopup.setCoupons(coupons);
                            }
                        }
                    } else {
                        binding.couponView.setText(context.getString(R.string.ssof_no_coupon));
                    }
                }
            }
            // The popup is shown only when it is not already showing, so repeated taps do not open
            // it again.
            binding.couponView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == couponPopup) {
                        couponPopup = new CouponPopupView(context);
                        couponPopup.setSelectCouponListener(FootViewHodler.this);
                    }
                    if (!couponPopup.isShowing()) {
                        couponPopup.show(coupons);
                    }
                }
            });

            // A missing or empty rate leaves pointRate at its previous value, which starts at 0.
            if(!StringUtils.isEmpty((Object) footBean.getRate())){
                pointRate = Integer.parseInt(footBean.getRate());
            }

            if (footBean.isAvailableEcp()) {
                binding.ecpLayout.setVisibility(View.VISIBLE);
                // The checkbox keeps its state across rebinds of this holder, so a box that is
                // already ticked takes the bean's ecp amount and shows the in-use hint and
                // deduction.
                if (!binding.ecpCheckBox.isChecked()) {
                    binding.ecpHintView.setText(String.format(context.getString(R.string.ssof_ecp_hint), footBean.getMaxUseEcp()));
                } else {
                    ecpAmount = footBean.getEcpAmount();
                    binding.ecpHintView.setText(String.format(context.getString(R.string.ssof_ecp_use_hint), footBean.getMaxUseEcp()));
                    binding.ecpDeductView.setText("-" + context.getString(R.string.common_rmb_symbol) + footBean.getEcpAmount());
                }
                binding.ecpMaxDeductView.setText("-" + context.getString(R.string.common_rmb_symbol) + footBean.getMaxUseEcp());
            } else {
                binding.ecpLayout.setVisibility(View.GONE);
                binding.ecpDeductLayout.setVisibility(View.GONE);
            }

            binding.itemAmountView.setText(context.getString(R.string.common_rmb_symbol) + footBean.getItemAmount());

            // Shows the maximum usable points when no points are in use, or else the points in
            // use. For example, maxUsePoint "800", usePoint "500" and rate 100 give pointView 500
            // and money text "5.0". A zero maximum disables the point checkbox.
            String userMaxPoint = footBean.getMaxUsePoint();
            footBean.isFirst();
            String usePoint = footBean.getUsePoint();
            if (MoneyUtils.isZero(userMaxPoint)) {
                binding.pointCheckBox.setEnabled(false);
            } else {
                binding.pointCheckBox.setEnabled(true);
                if (MoneyUtils.isZero(usePoint)) {
                    binding.pointMoneyView.setText(String.format(context.getString(R.string.ssof_point_money), userMaxPoint, Double.parseDouble(userMaxPoint) / pointRate + ""));
                    binding.pointView.setText(userMaxPoint);
                } else {
                    binding.pointMoneyView.setText(String.format(context.getString(R.string.ssof_point_money), usePoint, Double.parseDouble(usePoint) / pointRate + ""));
                    binding.pointView.setText(usePoint);
                }
                // Keeps pointAmount in step with the shown points when the box was already ticked
                // before this bind.
                if (binding.pointCheckBox.isChecked()) {
                    pointAmount = binding.pointView.getText().toString();
                }
            }
            // Formats the deduction from whatever pointView now holds, so "500" at rate 100 shows
            // as minus the currency symbol and the formatted 5.
            if (!StringUtils.isEmpty((Object) binding.pointView.getText().toString())) {
                String moneyString = context.getString(R.string.common_rmb_symbol) + MoneyUtils.formatMoney(Double.parseDouble(binding.pointView.getText().toString()) / pointRate);
                binding.pointDeductView.setText("-" + moneyString);
                binding.pointDeductDetailView.setText("-" + moneyString);
            }
            // A non-blank, non-zero coupon amount replaces any earlier coupon text with a discount
            // label.
            if(!OrderUtils.isBlankOrZero(footBean.getCouponAmount())){
                binding.couponView.setText("优惠"+MoneyUtils.formatAmount(footBean.getCouponAmount())+"元");
            }
            binding.couponDeductView.setText("-" + context.getString(R.string.common_rmb_symbol) + footBean.getCouponAmount());

            if (!MoneyUtils.isZero(footBean.getPromotionAmount())) {
                binding.promotionLayout.setVisibility(View.VISIBLE);
                binding.promotionAmountView.setText("-" + footBean.getPromotionAmount());
            } else {
                binding.promotionLayout.setVisibility(View.GONE);
            }

            // Ticking ecp unticks points, whose listener then sees ecp already ticked and posts
            // nothing. The ecp listener sets pointAmount to "" and posts once, so a single tap
            // gives one affirm event.
            binding.ecpCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        binding.pointCheckBox.setChecked(false);
                        pointAmount = "";

                        ecpAmount = footBean.getEcpAmount();
                        binding.ecpHintView.setText(String.format(context.getString(R.string.ssof_ecp_use_hint), footBean.getEcpAmount()));
                        binding.ecpDeductView.setText("-" + context.getString(R.string.common_rmb_symbol) + footBean.getEcpAmount());
                        binding.ecpDeductLayout.setVisibility(View.VISIBLE);
                    } else {
                        ecpAmount = "";
                        binding.ecpHintView.setText(String.format(context.getString(R.string.ssof_ecp_hint), footBean.getEcpAmount()));
                        binding.ecpDeductView.setText("");
                        binding.ecpDeductLayout.setVisibility(View.GONE);
                    }
                    // An event is posted here only when the other box is unticked, which avoids a
                    // second event during the mutual unticking.
                    if(!binding.pointCheckBox.isChecked()){
                      sendAffirmEvent();
                    }

                }
            });

            // Mirror of the ecp listener: ticking points clears ecp, takes pointAmount from
            // pointView and swaps the money hint for the deduction lines.
            binding.pointCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        binding.ecpCheckBox.setChecked(false);
                        ecpAmount = "";

                        pointAmount = binding.pointView.getText().toString();
                        binding.pointUsedLayout.setVisibility(View.VISIBLE);
                        binding.pointMoneyView.setVisibility(View.GONE);
                        binding.pointDeductView.setVisibility(View.VISIBLE);
                        binding.pointDeductLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.pointDeductView.setVisibility(View.GONE);
                        binding.pointUsedLayout.setVisibility(View.GONE);
                        binding.pointMoneyView.setVisibility(View.VISIBLE);
                        pointAmount = "";
                        binding.pointDeductLayout.setVisibility(View.GONE);
                    }
                    if(!binding.ecpCheckBox.isChecked()){
                        sendAffirmEvent();
                    }
                }
            });

            // Opens a fresh point-edit popup capped at the maximum usable points; the result
            // returns through onPointUpdated.
            binding.pointView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SsofUpdatePointPop updatePointPop = new SsofUpdatePointPop(context, footBean.getMaxUsePoint());
                    updatePointPop.setCallback(FootViewHodler.this);
                    updatePointPop.show();
                }
            });

            // Posted at the end of every foot bind, so each refreshData or updateCoupons call
            // sends one notice event.
            sendNoticeEvent();
        }

        @Override
        public void onSelected(List<CouponSalesBean> selectedCoupons) {
            List<CouponInfoBean> couponInfoBeans = new ArrayList<>();
            if (null != selectedCoupons && selectedCoupons.size() > 0) {
                for (int i = 0; i < selectedCoupons.size(); i++) {
                    CouponInfoBean couponInfoBean = new CouponInfoBean();
                    ArrayList<String> codeLists = new ArrayList<>();
                    codeLists.add(selectedCoupons.get(i).getCouponCode());
                    couponInfoBean.setCouponCodes(codeLists);
                    couponInfoBean.setCouponRuleId(selectedCoupons.get(i).getCouponRuleId());
                    couponInfoBeans.add(couponInfoBean);
                }
            }
            SsofQueryCouponsEvent queryCouponsEvent = new SsofQueryCouponsEvent();
            queryCouponsEvent.setCoupons(couponInfoBeans);
            eventBus.post(queryCouponsEvent);
        }

        @Override
        public void onConfirmed(List<CouponSalesBean> selectedCoupons) {
            // Clears every check flag, then sets it on coupons whose code matches a confirmed one.
            // Every selected coupon needs a non-null code.
            for (CouponSalesBean couponSalesBean : coupons) {
                couponSalesBean.setCheck(false);
            }
            if (null != selectedCoupons && selectedCoupons.size() > 0) {
                for (CouponSalesBean selectedCoupon : selectedCoupons) {
                    for (CouponSalesBean couponSalesBean : coupons) {
                        if (selectedCoupon.getCouponCode().equals(couponSalesBean.getCouponCode())) {
                            couponSalesBean.setCheck(true);
                        }
                    }
                }
            }
            if (hasCheckedCoupon(coupons)) {
                binding.couponCheckedView.setVisibility(View.VISIBLE);
            } else {
                binding.couponCheckedView.setVisibility(View.GONE);
            }

            // Replaces the outgoing coupon list with the confirmed picks, then shows either their
            // count or the available or no-coupon text.
            this.selectedCoupons.clear();

            if (null != selectedCoupons && selectedCoupons.size() > 0) {

                for (int i = 0; i < selectedCoupons.size(); i++) {
                    CouponInfoBean couponInfoBean = new CouponInfoBean();
                    ArrayList<String> codeLists = new ArrayList<>();
                    codeLists.add(selectedCoupons.get(i).getCouponCode());
                    couponInfoBean.setCouponCodes(codeLists);
                    couponInfoBean.setCouponRuleId(selectedCoupons.get(i).getCouponRuleId());
                    this.selectedCoupons.add(couponInfoBean);
                }

                binding.selectedCouponCountView.setVisibility(View.VISIBLE);
                binding.selectedCouponCountView.setText("已选" + this.selectedCoupons.size() + "张");
            } else {
                binding.selectedCouponCountView.setVisibility(View.GONE);
                if (coupons.size() > 0) {
                    binding.couponView.setText(String.format(context.getString(R.string.ssof_have_coupon), coupons.size() + ""));
                } else {
                    binding.couponView.setText(context.getString(R.string.ssof_no_coupon));
                }
            }
            // Confirming coupons resets both deductions. setChecked(false) fires a listener only
            // if a box was ticked, which can post an extra affirm event before the final one
            // below.
            pointAmount = "";
            ecpAmount = "";
            binding.pointCheckBox.setChecked(false);
            binding.ecpCheckBox.setChecked(false);
            sendAffirmEvent();
        }

        @Override
        public void onPointUpdated(String point) {
            pointAmount = point;
            // A non-empty point value is parsed as an integer, so it must be whole-number text;
            // zero or empty hides the deduction line. For example, "300" at rate 100 shows minus
            // the currency symbol followed by 3.0.
            if (!StringUtils.isEmpty((Object) point) && Integer.parseInt(point) != 0) {
                binding.pointDeductView.setVisibility(View.VISIBLE);
                binding.pointDeductView.setText("-" + context.getString(R.string.common_rmb_symbol) + Double.parseDouble(point) / pointRate);
            } else {
                binding.pointDeductView.setVisibility(View.GONE);
            }
            sendAffirmEvent();
        }

        /**
         * True as soon as any coupon has its check flag set; an empty list gives false.
         */
        public boolean hasCheckedCoupon(List<CouponSalesBean> coupons) {
            boolean hasCheck = false;
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).isCheck()) {
                    hasCheck = true;
                    break;
                }
            }
            return hasCheck;
        }

        /**
         * Same scan as hasCheckedCoupon, but on the isSelect flag equal to "1" rather than the
         * check flag.
         */
        public boolean hasSelectedCoupon(List<CouponSalesBean> coupons) {
            boolean hasCheck = false;
            for (int i = 0; i < coupons.size(); i++) {
                if ("1".equals(coupons.get(i).getIsSelect())) {
                    hasCheck = true;
                    break;
                }
            }
            return hasCheck;

        }
    }

    /**
     * Rebinds all rows without changing data; the foot rebind re-posts its notice event.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }
}
