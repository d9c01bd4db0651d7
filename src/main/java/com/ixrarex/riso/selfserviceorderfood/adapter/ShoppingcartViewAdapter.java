/*
 * Binds shopping-cart rows in a ListView, where each row shows one cart item with a stall header,
 * quantity controls and a swipe-to-reveal delete action. getView inflates or reuses a row, wraps
 * it in a ViewHolder and binds the item. bind uses the item's stock to choose between the add
 * button and a limit hint. The add, minus and delete clicks either send a quantity change through
 * updateCartQuantity to the adapter's own SsofTypeListVM, or hand the item to the registered
 * OnShowDeleteToastClickListener. The shown count is written only during bind, so it changes on
 * screen only after the list is bound again.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallListItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofUpdateNumBean;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SsofTypeListVM;
import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingcartViewAdapter extends BaseAdapter {
    private Context context;
    private List<SsofQueryGoodsByStallListItemBean> items;
    private SsofTypeListVM viewModel;
    /**
     * Optional receiver for delete prompts; while it is null, the minus-at-one and delete clicks
     * do nothing beyond closing the swipe menu.
     */
    private OnShowDeleteToastClickListener listener;
    public void setListener(OnShowDeleteToastClickListener mListener) {
        listener = mListener;
    }
    public ShoppingcartViewAdapter(Context context, List<SsofQueryGoodsByStallListItemBean> items) {
        this.context = context;
        this.items = items;
        // The view model is created here instead of being passed in, and every quantity change
        // from any row goes through this one instance.
        viewModel=new SsofTypeListVM();
    }

    /**
     * Sends a single-item update whose quantity is the count currently shown in goodsNumText plus
     * adjustment: shown "3" with adjustment 1 sends "4". The item is always marked selected. The
     * text view itself is not changed here, and non-numeric text throws NumberFormatException.
     */
    public void updateCartQuantity(SsofQueryGoodsByStallListItemBean bean, TextView goodsNumText, int adjustment) {
        List<SsofUpdateNumBean> list = new ArrayList<>();
        SsofUpdateNumBean updateBean = new SsofUpdateNumBean();
        updateBean.setIsSelect("1");
        updateBean.setCartItemId(bean.getCartItemId());
        updateBean.setQuantity(Integer.valueOf(goodsNumText.getText().toString()) + adjustment + "");
        list.add(updateBean);
        viewModel.updateCartNum(list);
    }

    /**
     * Classifies a stock string: 0 when empty, 1 when the value truncated to int is below 40, and
     * 2 otherwise. For example, "12.5" becomes 12 and gives 1, while "40" gives 2. The level
     * decides whether the per-item cap is the stock itself or the fixed 40.
     */
    private int getStockLevel(String stockStr) {
        if (!StringUtils.isEmpty((Object) stockStr)) {
            int stock = new Double(Double.valueOf(stockStr)).intValue();
            if (stock < 40) {
                return 1;
            } else if (stock >= 40) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Parses a possibly decimal number and truncates it toward zero, so "7.9" gives 7; empty input
     * gives 0.
     */
    private int parseCount(String countStr) {
        if (!StringUtils.isEmpty((Object) countStr)) {
            return new Double(Double.valueOf(countStr)).intValue();
        }
        return 0;
    }

    /**
     * Only replaces the list; the caller must call notifyDataSetChanged for the rows to be
     * redrawn.
     */
    public void setItems(List<SsofQueryGoodsByStallListItemBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {

        // A null list shows as empty, but getItem and getView assume a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ssof_item_shopping_cart_view, parent, false);
        }
        // A new holder is built on every call, even for a reused view, so the view lookups run
        // each time and bind overwrites every listener of the row.
        ViewHolder holder = new ViewHolder(view);
        holder.bind(items.get(position));
        return view;
    }

    private class ViewHolder {
        private SimpleDraweeView productImage;
        private LinearLayout titleLayout;
        private TextView stallText;
        private TextView deleteText;
        private TextView nameText;
        private TextView priceText;
        private TextView standardText;
        private TextView goodsNumText;
        private TextView hintText;
        private ImageView addButton;
        private ImageView minusButton;
        private SwipeMenuLayout swipeLayout;
        private View lineView;

        public ViewHolder(View rootView) {


            productImage = rootView.findViewById(R.id.sdvPic);
            titleLayout = rootView.findViewById(R.id.lly_title);
            stallText = rootView.findViewById(R.id.tv_stall);
            deleteText = rootView.findViewById(R.id.tv_delete);
            nameText = rootView.findViewById(R.id.tv_name);
            priceText = rootView.findViewById(R.id.tv_price);
            standardText = rootView.findViewById(R.id.tv_standard);
            goodsNumText = rootView.findViewById(R.id.tv_goods_num);
            hintText = rootView.findViewById(R.id.tv_hint);
            addButton = rootView.findViewById(R.id.img_add);
            minusButton = rootView.findViewById(R.id.img_minus);
            lineView = rootView.findViewById(R.id.view_line);
            swipeLayout = rootView.findViewById(R.id.swipe_layout);
        }

        /**
         * Every visibility is set in both branches because a reused row keeps whatever state the
         * previous item left.
         */
        public void bind(@NonNull final SsofQueryGoodsByStallListItemBean bean) {
            // The stall header with the bracketed area name appears only on the item flagged
            // first; the divider appears only on the item flagged end.
            if (bean.isFirst()) {
                titleLayout.setVisibility(View.VISIBLE);
                stallText.setText(" [ " + bean.getAreaName() + " ] ");
            } else {
                titleLayout.setVisibility(View.GONE);
            }
            if (bean.isEnd()) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }
            productImage.setImageURI(bean.getProductPicture());
            nameText.setText(bean.getProductName());
            priceText.setText(bean.getUnitPrice());
            goodsNumText.setText(bean.getCartProductNum());
            standardText.setText(!StringUtils.isEmpty((Object) bean.getRemarkAttributeName()) ? bean.getRemarkAttributeName() : "");
            // Chooses between the add button and the limit hint. With stock below 40 the cap is
            // the stock itself: stock "5" with a count of 5 hides add and shows the limit with 5.
            // With stock of 40 or more the cap is 40. Empty stock always shows add.
            switch (getStockLevel(bean.getStock())) {
                case 1: {
                    if (getStockLevel(bean.getStock()) == 1) {
                        if (Integer.valueOf(goodsNumText.getText().toString()) == parseCount(bean.getStock())) {
                            addButton.setVisibility(View.GONE);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText("限" + new Double(Double.valueOf(bean.getStock())).intValue() + "件");
                        } else {
                            hintText.setVisibility(View.GONE);
                            addButton.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case 2: {
                    if (Integer.valueOf(goodsNumText.getText().toString()) == parseCount("40")) {
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText("限40件");
                        addButton.setVisibility(View.GONE);
                    } else {
                        hintText.setVisibility(View.GONE);
                        addButton.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                default: {
                    hintText.setVisibility(View.GONE);
                    addButton.setVisibility(View.VISIBLE);
                    break;
                }
            }
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Empty stock gives level 0, which matches no case, so the add click does
                    // nothing for such items.
                    switch (getStockLevel(bean.getStock())) {
                        case 1: {

                            // Once the count has reached the stock, the +1 path below is skipped;
                            // only an exact match switches the row to the limit hint.
                            if (Integer.valueOf(goodsNumText.getText().toString()) >= parseCount(bean.getStock())) {
                                if (Integer.valueOf(goodsNumText.getText().toString()) == parseCount(bean.getStock())) {
                                    addButton.setVisibility(View.GONE);
                                    hintText.setVisibility(View.VISIBLE);
                                    updateCartQuantity(bean, goodsNumText, 1);
                                    hintText.setText("限" + new Double(Double.valueOf(bean.getStock())).intValue() + "件");
                                }
                                return;
                            }
                            // Below the stock cap, one more is requested and the add button stays
                            // available.
                            updateCartQuantity(bean, goodsNumText, 1);
                            hintText.setVisibility(View.GONE);
                            addButton.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 2: {
                            // At or above 40 no update is sent; exactly 40 also hides both the
                            // hint and the add button.
                            if (Integer.valueOf(goodsNumText.getText().toString()) >= parseCount("40")) {
                                if (Integer.valueOf(goodsNumText.getText().toString()) == parseCount("40")) {
                                    hintText.setVisibility(View.GONE);
                                    addButton.setVisibility(View.GONE);
                                }
                                return;
                            }
                            updateCartQuantity(bean, goodsNumText, 1);
                            hintText.setVisibility(View.GONE);
                            addButton.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            });

            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any text other than "1" sends a decrement; at "1" the item goes to the
                    // listener for the delete prompt instead.
                    if (!goodsNumText.getText().equals("1")) {
                        updateCartQuantity(bean, goodsNumText, -1);
                    } else {
                        if (listener != null) {
                            listener.onShowDeleteToast(bean);
                        }
                    }
                }
            });

            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onShowDeleteToast(bean);
                    }
                    // The swipe menu closes whether or not a listener is set.
                    swipeLayout.smoothCloseMenu();
                }
            });

        }

    }

    /**
     * Implemented by the host to react when a row asks to delete its item; it receives that row's
     * bean.
     */
    public interface OnShowDeleteToastClickListener {
        void onShowDeleteToast(SsofQueryGoodsByStallListItemBean bean);
    }
}
