/*
 * Lists coupons in a RecyclerView, each row showing the discount amount with a smaller currency
 * sign, a minimum-spend condition and a state button whose text, colours and clickability follow
 * buttonFlag. A tap on the state button routes through ComponentRouter to the
 * discountGoodsListComponent's openSuitableInfo action with the template id, the condition text
 * and a trimmed validity range. Each holder keeps the container background from its inflated
 * layout so that a row recycled from the expired style can be put back.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.coupon.CouponBean;
import cn.com.ixrarex.bailianmobile.libs.component.ComponentRouter;
import cn.com.ixrarex.bailianmobile.libs.util.DensityUtils;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter {

    private List<CouponBean> couponList;

    public CouponHolder createCouponHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wg_coupon, parent, false);
        return new CouponHolder(view);
    }

    public void bindCoupon(CouponHolder holder, int position) {
        holder.bind(couponList.get(position));
    }

    public class CouponHolder extends RecyclerView.ViewHolder {

        private TextView moneyView;

        private TextView descView;

        private TextView stateView;

        private LinearLayout container;

        /**
         * Captured in the constructor before any bind changes the container, so it is the layout's
         * own background; flags "1" and "2" restore it.
         */
        private Drawable validBackground;

        public CouponHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llt_coupon);
            validBackground = container.getBackground();
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
            stateView = (TextView) itemView.findViewById(R.id.tv_state);
        }

        private void renderCoupon(final CouponBean coupon, TextView moneyView, TextView descView, TextView stateView, LinearLayout container) {
            // With offsetAmount "20" the text is "¥ 20", and the span over index 0 to 1 shrinks
            // only the "¥" to 10 dp while the amount keeps the view's size.
            String money = String.format("¥ %s", coupon.offsetAmount);
            SpannableString ss1 = new SpannableString(money);
            ss1.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(10)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            moneyView.setText(ss1);

            // With conditionAmount "100" the text is "满100使用"; the same string is later sent to
            // the router as "des".
            final String conditionText = String.format("满%s使用", coupon.conditionAmount);
            descView.setText(conditionText);

            // Attached on every bind whatever the flag; setOnClickListener makes the view
            // clickable, which is why the flag branches below set clickability after it.
            stateView.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    String timeFrom = coupon.enableTimeFrom;
                    // Keeps only the part before the first space and turns hyphens into dots; a
                    // value with no space is passed unchanged, and a null value stays null and
                    // appears as "null" in the joined range.
                    if (!TextUtils.isEmpty(timeFrom) && timeFrom.contains(" "))
                        timeFrom = timeFrom.substring(0, timeFrom.indexOf(" ")).replaceAll("-", ".");
                    String timeTo = coupon.enableTimeTo;
                    if (!TextUtils.isEmpty(timeTo) && timeTo.contains(" "))
                        timeTo = timeTo.substring(0, timeTo.indexOf(" ")).replaceAll("-", ".");
                    // The two ends are joined with a hyphen, which is why their own hyphens were
                    // turned into dots just above.
                    String validTime = timeFrom + "-" + timeTo;

                    ComponentRouter.create("discountGoodsListComponent")
                            .withContext(v.getContext())
                            .action("openSuitableInfo")
                            .param("ruleId", coupon.couponTemplateId)
                            .param("des", conditionText)
                            .param("time", validTime)
                            .param("type", "coupon")
                            .build()
                            .call();
                }
            });

            // Flags "1" and "2" both leave the button clickable and the amount in the valid
            // colour; "2" differs only in giving the button the invalid colour and background.
            // Both fall through to reset the description colour and container background.
            if (TextUtils.equals("1", coupon.buttonFlag)) {
                stateView.setText(coupon.buttonFlagMsg);
                stateView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
                stateView.setBackgroundResource(R.drawable.coupon_state_valid);
                moneyView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
                stateView.setClickable(true);
            } else if (TextUtils.equals("2", coupon.buttonFlag)) {
                stateView.setText(coupon.buttonFlagMsg);
                stateView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                stateView.setBackgroundResource(R.drawable.coupon_state_invalid);
                stateView.setClickable(true);
                moneyView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
            } else if (TextUtils.equals("3", coupon.buttonFlag) || TextUtils.equals("4", coupon.buttonFlag)) {
                stateView.setText(coupon.buttonFlagMsg);
                stateView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                stateView.setBackgroundResource(R.drawable.coupon_state_invalid);
                stateView.setClickable(false);
                moneyView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                descView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_invalid));
                container.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.coupon_style_2));
                return;
            } else {
                // Any other flag, including null, returns with only the texts and the listener
                // updated, so colours, background and the button text stay as the holder last
                // showed them.
                return;
            }
            // Needed because a recycled holder may still carry the greyed description and
            // coupon_style_2 background from an earlier flag "3" or "4" row.
            descView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.coupon_state_valid));
            container.setBackground(validBackground);
        }

        public void bind(final CouponBean coupon) {
            renderCoupon(coupon, moneyView, descView, stateView, container);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is asked for.
        return couponList == null ? 0 : couponList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CouponHolder.
        bindCoupon((CouponHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponHolder(parent, viewType);
    }
}
