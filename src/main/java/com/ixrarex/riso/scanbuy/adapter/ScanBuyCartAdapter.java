/*
 * Drives a scan-and-buy cart RecyclerView from one list of ScanBuyPromotionItemBean rows, where
 * each row's viewType string picks one of four layouts: a hint title, a promotion header, a goods
 * row or a shopping-bag row. The goods and bag rows turn taps into cart requests. Plus and minus
 * go through increaseQuantity or decreaseQuantity and then updateQuantity, and deletes go through
 * removeItem or CommonVM.clearCart. getDeletableItems decides between clearing the cart and
 * deleting one item. The Context is cast to RisoActivity for dialogs and the loading indicator, so
 * it must be one. After setItems, callers must call refreshData for the list to redraw.
 */
package com.ixrarex.riso.scanbuy.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.bean.CartForPromotionBoBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyDeleteItemBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyNumBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyPromotionItemBean;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyCartbagViewBinding;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemDiscountBinding;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemGoodsBinding;
import com.ixrarex.riso.scanbuy.viewmodel.ScanBuyItemVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码购购物车列表适配器，viewType：
 * 1：标题提示条
 * 2：促销标题
 * 3：商品item
 * 4：购物袋
 */

public class ScanBuyCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so setItems changes the caller's list object too. Each
     * element's viewType string selects its row layout.
     */
    private List<ScanBuyPromotionItemBean> items;

    /**
     * Cast to RisoActivity wherever a dialog or the loading indicator is shown, so it must be a
     * RisoActivity. It is also used for colours, strings, inflating promotion rows and opening
     * product pages.
     */
    Context context;

    /**
     * beanList is stored as is. Later changes made to it by the caller show up here once
     * refreshData is called.
     */
    public ScanBuyCartAdapter(Context context,List<ScanBuyPromotionItemBean> beanList) {
        this.context = context;
        this.items = beanList;
    }

    /**
     * Clears and refills the held list in place without notifying; call refreshData afterwards.
     * The argument must be a different list object from the held one, because clear runs before
     * addAll reads it.
     */
    public void setItems(List<ScanBuyPromotionItemBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to the goods row (3) when the type cannot be read.
        int itemViewType = 3;
        try {
            // For example, "2" gives 2. A null or non-numeric string, or an out-of-range position,
            // throws here, and the catch keeps 3.
            itemViewType = Integer.parseInt(items.get(position).getViewType());
        } catch (Exception e) {
            // 无法解析时按普通商品处理
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 4 each inflate their own layout and holder class, matching the list in the
        // class comment.
        if(1 == viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scanbuy_item_hint,parent,false);
            return new HintTitleViewHolder(contentView);
        } else if(2 == viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scanbuy_item_discount,parent,false);
            return new DiscountTitleViewHolder(contentView);
        } else if(3 == viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scanbuy_item_goods,parent,false);
            return new GeneralViewHolder(contentView);
        } else if(4 == viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scanbuy_cartbag_view,parent,false);
            return new CartBagViewHolder(contentView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type, and each holder reads the
        // item at the same position.
        if(holder instanceof HintTitleViewHolder) {
            ((HintTitleViewHolder) holder).bind(items.get(position));
        } else if(holder instanceof DiscountTitleViewHolder) {
            ((DiscountTitleViewHolder) holder).bind(items.get(position));
        } else if(holder instanceof GeneralViewHolder) {
            // Only goods rows get their adapter position stored as the row view's tag.
            holder.itemView.setTag(position);
            ((GeneralViewHolder) holder).bind(items.get(position),position);
        } else if(holder instanceof CartBagViewHolder) {
            ((CartBagViewHolder) holder).bind(items.get(position));
        }
    }

    /**
     * 扫码购购物车编辑：唯一标识的viewType：1
     * 标题与提示条
     */
    public class HintTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private LinearLayout layout;
        private ImageButton deleteButton;

        public HintTitleViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout)itemView.findViewById(R.id.lly_separation);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            deleteButton = (ImageButton) itemView.findViewById(R.id.ibtn_delete);
        }

        /**
         * Always sets the title and always hides the delete button on header rows. The separation
         * strip is shown only when dataType is "general", and hidden for every other value,
         * including null.
         */
        private void bind(ScanBuyPromotionItemBean item) {
            titleView.setText(item.getViewTitle());
            if("general".equals(item.getDataType())) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * 扫码购购物车编辑：唯一标识的viewType：2
     */
    public class DiscountTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created once per holder and reused each time the holder is recycled, so bind must set
         * every field it touches.
         */
        private ScanbuyItemDiscountBinding binding;

        public DiscountTitleViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Four outcomes: matched or not, crossed with gift promotion type "6" or any other type. A
         * gift with an empty or "0" qty shows the out-of-stock text and a blank state, whether or
         * not it is matched.
         */
        public void bind(@NonNull final ScanBuyPromotionItemBean item) {
            if(item.isMatch()) {
                if("6".equals(item.getPromotionType())) {//赠品
                    // Example: qty "2" gives promotion content "name x 2" in the highlight colour,
                    // while qty "0" or an empty qty gives the out-of-stock text in black.
                    if (StringUtils.isEmpty((Object) item.getQty()) || "0".equals(item.getQty())) {
                        binding.tvMatchState.setText("");
                        binding.tvPromotionContent.setText("来晚了,赠品已赠完");
                        binding.tvPromotionContent.setTextColor(ContextCompat.getColor(context, R.color.black));
                    } else {
                        binding.tvMatchState.setText("已满足");
                        binding.tvMatchState.setTextColor(ContextCompat.getColor(context, R.color.color_FF5151));
                        binding.tvPromotionContent.setText(item.getPromotiomProductName() + " x " + item.getQty());
                        binding.tvPromotionContent.setTextColor(ContextCompat.getColor(context, R.color.color_FF5151));
                    }
                } else {
                    binding.tvMatchState.setText("已满足");
                    binding.tvMatchState.setTextColor(ContextCompat.getColor(context,R.color.color_FF5151));
                    binding.tvPromotionContent.setText(item.getPromotiomDes());
                    binding.tvPromotionContent.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            } else {
                // Cleared first, so an unmatched gift that has run out shows no state text.
                binding.tvMatchState.setText("");
                if("6".equals(item.getPromotionType())) {//赠品
                    if (StringUtils.isEmpty((Object) item.getQty()) || "0".equals(item.getQty())) {
                        binding.tvMatchState.setText("");
                        binding.tvPromotionContent.setText("来晚了,赠品已赠完");
                        binding.tvPromotionContent.setTextColor(ContextCompat.getColor(context, R.color.black));
                    } else {
                        binding.tvMatchState.setText("未满足");
                        binding.tvMatchState.setTextColor(ContextCompat.getColor(context, R.color.black));
                        binding.tvPromotionContent.setText(item.getPromotiomProductName() + " x " + item.getQty());
                        binding.tvPromotionContent.setTextColor(ContextCompat.getColor(context, R.color.color_FF5151));
                    }
                } else {
                    binding.tvMatchState.setText("未满足");
                    binding.tvMatchState.setTextColor(ContextCompat.getColor(context,R.color.black));
                    binding.tvPromotionContent.setText(item.getPromotiomDes());
                    binding.tvPromotionContent.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }
            // Replaced on every bind and captures this item, so a recycled header never opens the
            // previous item's page. It acts only for type "6" with a non-empty spuId.
            binding.tvPromotionContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("6".equals(item.getPromotionType())) {//赠品
                        if (!StringUtils.isEmpty((Object) item.getSpuId())) {
                            JsonObject json = new JsonObject();
                            json.addProperty("productId", item.getSpuId());
                            // The first two entries of this string-array resource are passed to
                            // ProtocolManager.openPage along with JSON text of the form
                            // {"productId": spuId}.
                            String[] paths = context.getResources().getStringArray(R.array.scan_buy_main2shoppingcart_goods_detail);
                            ProtocolManager.openPage(context, paths[0], paths[1], json.toString());
                        }
                    }
                }
            });
            binding.tvPromotionName.setText(item.getPromotiomName());
        }
    }

    /**
     * 扫码购购物车编辑：唯一标识的viewType：3
     * 单个结算商品
     */
    public class GeneralViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created once in the constructor and bound to the layout. bind overwrites its fields, and
         * the same instance is passed to the quantity and delete calls.
         */
        ScanBuyItemVM viewModel;
        ScanbuyItemGoodsBinding binding;

        public GeneralViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            viewModel = new ScanBuyItemVM();
            binding.setVm(viewModel);
        }

        /**
         * Resets or sets every view it uses, because holders are recycled across items of
         * different sources and dataTypes.
         */
        public void bind(@NonNull final ScanBuyPromotionItemBean item, int layoutPosition) {

            binding.ivProduct.setImageURI(item.getProductPicture());
            // itemPrice carries the product name string here. The layout binding decides where it
            // appears.
            viewModel.itemPrice.set(item.getProductName());

            // Source "1" rows are read-only: plus and minus are hidden, and tvCount becomes a
            // delete trigger. The unit price and the weight or count are shown, and itemCount
            // carries the total price.
            if("1".equals(item.getProductSource())) {
                binding.ivAdd.setVisibility(View.GONE);
                binding.ivReduce.setVisibility(View.GONE);
                viewModel.itemImage.set("[删除]");
                binding.tvCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((RisoActivity) context).showDialog(context.getString(R.string.scanbuy_delete_goods),
                                context.getString(R.string.scanbuy_isdelete_goods2),
                                context.getString(R.string.delete),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // When only one deletable row remains, the whole cart is
                                        // cleared with clearCart("2") under a loading indicator.
                                        // Otherwise only this item's cartItemId is deleted.
                                        if (getDeletableItems().size() == 1) {
                                            ((RisoActivity) context).showLoading();
                                            new CommonVM().clearCart("2");
                                        } else {
                                            removeItem(item, viewModel);
                                        }
                                        dialog.dismiss();
                                    }
                                }, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
                binding.tvCount.setTextSize(13);
                binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.color_425566));
                binding.tvUnitPrice.setVisibility(View.VISIBLE);
                // Example: unitPrice "12.5" and unit "kg" give "单价:" followed by the currency
                // symbol resource and "12.5/kg".
                binding.tvUnitPrice.setText("单价:"+context.getResources().getString(R.string.common_rmb_symbol) + item.getUnitPrice() + "/" + item.getUnit());
                binding.tvQuantity.setVisibility(View.VISIBLE);
                viewModel.itemCount.set(item.getTotailPrice());
                viewModel.itemSubtotal.set("");
                // isStandard "1" shows weight plus unit, for example "0.35kg". Any other value
                // shows cartProductNum as a count.
                if("1".equals(item.getIsStandard())) {
                    binding.tvQuantity.setText("重量:" + item.getWeighQuantity() + item.getUnit());
                }else{
                    binding.tvQuantity.setText("数量:" + item.getCartProductNum());
                }
            }else{
                // Removing the listener keeps a recycled holder that last showed a source "1" row
                // from opening the delete dialog on tvCount.
                binding.tvCount.setOnClickListener(null);
                binding.tvUnitPrice.setVisibility(View.GONE);
                binding.tvQuantity.setVisibility(View.GONE);

                binding.ivAdd.setVisibility(View.VISIBLE);
                binding.ivReduce.setVisibility(View.VISIBLE);

                // itemImage gets the cart count string, which increaseQuantity and
                // decreaseQuantity parse with Integer.parseInt, so it must be integer text.
                viewModel.itemCount.set(item.getUnitPrice());
                viewModel.itemSubtotal.set("/" + item.getUnit());
                viewModel.itemImage.set(item.getCartProductNum());
            }
            // The discount tag appears only when isDiscount is "1" and discountValue is non-empty.
            // Otherwise INVISIBLE keeps the tag's space in the layout, and the text turns white.
            if ("1".equals(item.getIsDiscount()) && !TextUtils.isEmpty(item.getDiscountValue())) {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(item.getDiscountValue());
                binding.tvDiscount.setTextColor(ContextCompat.getColor(context, R.color.color_FF5151));
                binding.tvDiscount.setBackgroundResource(R.drawable.gd_bg_corner_pink);
            } else {
                binding.tvDiscount.setVisibility(View.INVISIBLE);
                binding.tvDiscount.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            // Defaults are reset on every bind before the dataType branches. Discount and presend
            // rows therefore end with no other-promotion rows, no period and the end line visible.
            viewModel.enabled.set(false);
            viewModel.editing.set(false);
            binding.llOtherPromotion.removeAllViews();
            binding.llOtherPromotion.setVisibility(View.GONE);
            binding.tvPeriod.setVisibility(View.GONE);
            binding.vEndLine.setVisibility(View.VISIBLE);
            binding.deleteArea.setVisibility(View.VISIBLE);
            // "discount" sets enabled and "presend" sets editing on the view model. The bound
            // layout reads these flags.
            if ("discount".equals(item.getDataType())) {
                //打折商品
                viewModel.enabled.set(true);
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else if ("presend".equals(item.getDataType())) {
                viewModel.editing.set(true);
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                // For every other dataType, the end line shows only on rows whose isEnd is true.
                if (item.isEnd()) {
                    binding.vEndLine.setVisibility(View.VISIBLE);
                } else {
                    binding.vEndLine.setVisibility(View.GONE);
                }
                // Fixes the swipe delete button at 75dp wide, converted with UnitUtils.dp2px, and
                // full row height.
                binding.btnDelete.setLayoutParams(new LinearLayout.LayoutParams(UnitUtils.dp2px(75.0F), ViewGroup.LayoutParams.MATCH_PARENT));
                viewModel.checked.set(false);
                binding.contentLayout.setVisibility(View.VISIBLE);
                //促销类型11与购物袋不显示删除区域
                if ("11".equals(item.getPromotionType()) || "cartbag".equals(item.getDataType())) {
                    binding.deleteArea.setVisibility(View.GONE);
                } else {
                    binding.deleteArea.setVisibility(View.VISIBLE);
                }
                // Cleared again before rebuilding, so promotion rows from a previously bound item
                // never add up.
                binding.llOtherPromotion.removeAllViews();
                if (null != item.getCartForPromotionBos() && item.getCartForPromotionBos().size() > 0) {//其他优惠
                    binding.llOtherPromotion.setVisibility(View.VISIBLE);
                    // One params object is shared by all promotion rows inflated below.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    for (final CartForPromotionBoBean promotion : item.getCartForPromotionBos()) {
                        // Inflated with a null parent, so the params above are set explicitly
                        // before the row is added.
                        View promotionView = LayoutInflater.from(context).inflate(R.layout.scanbuy_other_promotion, null, false);
                        promotionView.setLayoutParams(params);
                        TextView tv_promotion_name = (TextView) promotionView.findViewById(R.id.tv_promotion_name);
                        TextView tv_promotion_content = (TextView) promotionView.findViewById(R.id.tv_promotion_content);
                        TextView tv_gift = (TextView) promotionView.findViewById(R.id.tv_gift);
                        tv_promotion_name.setText(promotion.getPromotiomName());
                        String promotionContent;
                        // Example: a matched gift with qty "1" gives content "已满足 赠品活动，赠品:" and
                        // gift text "name x 1". A non-gift gives the state word followed by the
                        // promotion description.
                        if (promotion.isMatch()) {
                            if ("6".equals(promotion.getPromotionType())) {
                                if (StringUtils.isEmpty((Object) promotion.getQty()) || "0".equals(promotion.getQty())) {
                                    promotionContent = "来晚了,赠品已赠完";
                                    tv_gift.setVisibility(View.GONE);
                                } else {
                                    promotionContent = "已满足 赠品活动，赠品:";
                                    tv_gift.setVisibility(View.VISIBLE);
                                    tv_gift.setText(promotion.getProductName() + " x " + promotion.getQty());
                                }
                            } else {
                                promotionContent = "已满足 " + promotion.getPromotiomDes();
                                tv_gift.setVisibility(View.GONE);
                            }
                        } else {
                            if ("6".equals(promotion.getPromotionType())) {
                                if (StringUtils.isEmpty((Object) promotion.getQty()) || "0".equals(promotion.getQty())) {
                                    promotionContent = "来晚了,赠品已赠完";
                                    tv_gift.setVisibility(View.GONE);
                                } else {
                                    promotionContent = "未满足 赠品活动，赠品:";
                                    tv_gift.setVisibility(View.VISIBLE);
                                    tv_gift.setText(promotion.getProductName() + " x " + promotion.getQty());
                                }
                            } else {
                                promotionContent = "未满足 " + promotion.getPromotiomDes();
                                tv_gift.setVisibility(View.GONE);
                            }
                        }
                        tv_promotion_content.setText(promotionContent);
                        // Opens the product page only when spuId is non-empty. The listener is
                        // attached even while tv_gift is hidden.
                        tv_gift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtils.isEmpty((Object) promotion.getSpuId())) {
                                    JsonObject json = new JsonObject();
                                    json.addProperty("productId", promotion.getSpuId());
                                    String[] paths = context.getResources().getStringArray(R.array.scan_buy_main2shoppingcart_goods_detail);
                                    ProtocolManager.openPage(context, paths[0], paths[1], json.toString());
                                }
                            }
                        });
                        binding.llOtherPromotion.addView(promotionView);
                    }
                } else {
                    binding.llOtherPromotion.setVisibility(View.GONE);
                    binding.llOtherPromotion.removeAllViews();
                }
                // The period line is shown only when the period is non-empty.
                if (!StringUtils.isEmpty((Object) item.getPeriod())) {
                    binding.tvPeriod.setVisibility(View.VISIBLE);
                    binding.tvPeriod.setText(item.getPeriod());
                } else {
                    binding.tvPeriod.setVisibility(View.GONE);
                }
            }
            // The add, reduce and delete listeners are replaced on each bind and capture this
            // bind's item and the holder's view model.
            binding.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    increaseQuantity(item, viewModel);
                }
            });
            binding.ivReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decreaseQuantity(item, viewModel);
                }
            });
            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe row is closed before the dialog opens, so it is not left open
                    // after either choice.
                    binding.swipeLayout.close();
                    ((RisoActivity) context).showDialog(context.getString(R.string.scanbuy_delete_goods),
                            context.getString(R.string.scanbuy_isdelete_goods2),
                            context.getString(R.string.delete),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Same rule as the tvCount delete: one deletable row left
                                    // clears the cart, otherwise this item alone is removed.
                                    if (getDeletableItems().size() == 1) {
                                        ((RisoActivity) context).showLoading();
                                        new CommonVM().clearCart("2");
                                    } else {
                                        removeItem(item, viewModel);
                                    }
                                    dialog.dismiss();
                                }
                            }, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            });

        }
    }

    /**
     * 扫码购购物车编辑：唯一标识的viewType：4
     * 购物袋
     */
    public class CartBagViewHolder extends RecyclerView.ViewHolder implements ScanBuyCartBagsAdapter.UpdateCartBagNumListener{
        private ScanbuyCartbagViewBinding binding;
        /**
         * Rebuilt on every bind. It and bagItems describe only the most recently bound bag row.
         */
        private ScanBuyCartBagsAdapter bagAdapter = null;
        /**
         * The bag row item's own list. Positions reported by onNumChanged index into it, and beans
         * taken from it are changed in place.
         */
        private List<ScanBuyPromotionItemBean> bagItems;

        public CartBagViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull final ScanBuyPromotionItemBean item) {
            // A new ScanBuyCartBagsAdapter wraps this list on each bind, and it is attached before
            // the listener is set.
            bagItems = item.getCartBagList();
            bagAdapter = new ScanBuyCartBagsAdapter(context, bagItems);
            binding.rvCartBag.setAdapter(bagAdapter);
            // Registering the holder routes bag count changes back through onNumChanged.
            bagAdapter.setListener(this);
            bagAdapter.notifyDataSetChanged();
            //显示编辑区域
            binding.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit and finish buttons swap between editLayout and normalLayout.
                    binding.editLayout.setVisibility(View.VISIBLE);
                    binding.normalLayout.setVisibility(View.GONE);
                }
            });
            //关闭编辑区域
            binding.btnFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.editLayout.setVisibility(View.GONE);
                    binding.normalLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onNumChanged(String type, int position, String value) {
            ScanBuyPromotionItemBean bean = bagItems.get(position);
            boolean isAdd = "add".equals(type);
            bean.setIsSelect("1");
            bean.setDataType("cartbag");
            if (isAdd) {
                increaseQuantityValue(bean, value);
            } else {
                decreaseQuantityValue(bean, value);
            }
        }
    }

    /**
     * 在给定数量上加一
     */
    private void increaseQuantityValue(ScanBuyPromotionItemBean item, String numCurrent) {
        // numCurrent must be integer text, or parseInt throws NumberFormatException.
        int count = Integer.parseInt(numCurrent);
        // 99 is the cap. For example, "98" sends "99", while "99" shows a toast and sends nothing.
        if (count == 99) {
            Toast.makeText(context, "已达最大库存", Toast.LENGTH_SHORT).show();
            return;
        }
        ++count;
        String numChecked = String.valueOf(count);
        // Uses a fresh ScanBuyItemVM, since bag rows have no ScanBuyItemVM of their own here, and
        // the request goes through it.
        updateQuantity(numChecked, item, new ScanBuyItemVM());
    }

    /**
     * 增加商品数量
     */
    private void increaseQuantity(ScanBuyPromotionItemBean item, ScanBuyItemVM viewModel) {
        // Tracking happens before the cap check, so a tap blocked at 99 is still recorded.
        SensorsUtils.trackButtonClick("RISO扫码购增加商品按钮",
                "RISO扫码购购物车页",
                "页面中间",
                "RISO_ShopCodePage");
        // Reads the count that bind stored in itemImage. A source "1" row holds non-numeric text
        // there, but its plus button is hidden.
        int count = Integer.parseInt(viewModel.itemImage.get());
        if (count == 99) {
            Toast.makeText(context, "已达最大库存", Toast.LENGTH_SHORT).show();
            return;
        }
        ++count;
        String numChecked = String.valueOf(count);
        updateQuantity(numChecked, item, viewModel);
    }

    /**
     * 更新商品数量
     */
    private void updateQuantity(String quantity, ScanBuyPromotionItemBean item, ScanBuyItemVM viewModel) {
        ((RisoActivity) context).showLoading();
        // Sends a one-element list: isSelect copied from the item, the new quantity as a string,
        // and cartItemId to identify the row.
        List<ScanBuyNumBean> itemsNumber = new ArrayList<>();
        ScanBuyNumBean bean = new ScanBuyNumBean();
        bean.setIsSelect(item.getIsSelect());
        bean.setQuantity(quantity);
        bean.setCartItemId(item.getCartItemId());
        itemsNumber.add(bean);
        // The request goes through whichever view model was passed in, either the holder's or a
        // fresh one.
        viewModel.updateNum(itemsNumber);
    }

    /**
     * 移除商品
     */
    private void removeItem(ScanBuyPromotionItemBean item, ScanBuyItemVM viewModel) {
        ((RisoActivity) context).showLoading();
        // The loading indicator is shown before tracking and the request. Only the cartItemId is
        // sent for deletion.
        SensorsUtils.trackButtonClick("RISO扫码购删除商品按钮",
                "RISO扫码购购物车页",
                "页面中间",
                "RISO_ShopCodePage");
        ArrayList<String> itemDels = new ArrayList<>();
        itemDels.add(item.getCartItemId());
        viewModel.deleteGoods(itemDels);
    }

    /**
     * 在给定数量上减一
     */
    private void decreaseQuantityValue(ScanBuyPromotionItemBean item, String numCurrent) {
        // numCurrent must be integer text, or parseInt throws.
        int count = Integer.parseInt(numCurrent);
        // On the bag path, decrementing stops only when the bean's cartProductNum is already "0",
        // not numCurrent. So a bag count can fall to 0, for example "1" gives "0".
        if(item.getDataType().equals("cartbag")){
            if (item.getCartProductNum().equals("0")) {
                return;
            }
        } else {
            // If this general item is the last deletable row and its count is "1", the user is
            // offered to clear the whole cart instead of decrementing.
            if("general".equals(item.getDataType()) && 1 == getDeletableItems().size() && item.getCartProductNum().equals("1")) {
                ((RisoActivity) context).showDialog(context.getString(R.string.scanbuy_delete_goods),
                        context.getString(R.string.scanbuy_isdelete_goods2),
                        context.getString(R.string.delete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((RisoActivity) context).showLoading();
                                new CommonVM().clearCart("2");
                                dialog.dismiss();
                            }
                        }, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                return;
            } else {
                // A count of 1 or less asks to delete the item rather than sending 0.
                if (count <= 1) {//提示删除
                    confirmDelete(item,new ScanBuyItemVM());
                    return;
                }
            }
        }
        // Example: "3" sends "2" through updateQuantity.
        --count;
        String numChecked = String.valueOf(count);
        updateQuantity(numChecked, item, new ScanBuyItemVM());
    }


    /**
     * 减少购买数量
     */
    private void decreaseQuantity(ScanBuyPromotionItemBean item, ScanBuyItemVM viewModel) {
        // Tracking runs before any check, so every minus tap is recorded.
        SensorsUtils.trackButtonClick("RISO扫码购减少商品按钮",
                "RISO扫码购购物车页",
                "页面中间",
                "RISO_ShopCodePage");
        // Reads the count that bind stored in itemImage. dataType must be non-null below, because
        // equals is called on it.
        int count = Integer.parseInt(viewModel.itemImage.get());
        if(item.getDataType().equals("cartbag")){
            if (item.getCartProductNum().equals("0")) {
                return;
            }
        } else {
            // Same rule as decreaseQuantityValue: the last deletable general item at count "1"
            // gets the clear-cart dialog.
            if("general".equals(item.getDataType()) && 1 == getDeletableItems().size() && item.getCartProductNum().equals("1")) {
                ((RisoActivity) context).showDialog(context.getString(R.string.scanbuy_delete_goods),
                        context.getString(R.string.scanbuy_isdelete_goods2),
                        context.getString(R.string.delete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((RisoActivity) context).showLoading();
                                new CommonVM().clearCart("2");
                                dialog.dismiss();
                            }
                        }, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                return;
            } else {
                // Passes the holder's view model, so any delete request goes through it.
                if (count <= 1) {//提示删除
                    confirmDelete(item,viewModel);
                    return;
                }
            }
        }
        --count;
        String numChecked = String.valueOf(count);
        updateQuantity(numChecked, item, viewModel);
    }

    /**
     * The clear-cart condition is checked again when the user confirms, not when the dialog opens.
     */
    private void confirmDelete(ScanBuyPromotionItemBean item, ScanBuyItemVM viewModel) {
        ((RisoActivity) context).showDialog(context.getString(R.string.scanbuy_delete_goods),
                context.getString(R.string.scanbuy_isdelete_goods2),
                context.getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cart is cleared only for a general item that is the last deletable
                        // row with count "1". Otherwise only this item is removed.
                        if ("general".equals(item.getDataType()) && getDeletableItems().size() == 1 && item.getCartProductNum().equals("1")) {
                            ((RisoActivity) context).showLoading();
                            new CommonVM().clearCart("2");
                        } else {
                            removeItem(item, viewModel);
                        }
                        dialog.dismiss();
                    }
                }, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 获取所有可删除商品
     */
    final List<ScanBuyDeleteItemBean> getDeletableItems() {
        // Only goods rows (view type 3) with data type "general" are counted. Callers use only the
        // size of the result, which decides between clearCart and a single delete. A view type
        // that cannot be parsed falls back to 3, as in getItemViewType.
        List<ScanBuyDeleteItemBean> deletableItems = new ArrayList<>();
        // Walks every row of the held list on each call, so each delete decision costs one pass.
        for (int i = 0; i < items.size(); i++) {
            if (3 == getItemViewType(i)
                    && "general".equals(items.get(i).getDataType())) {
                ScanBuyDeleteItemBean deleteItemBean = new ScanBuyDeleteItemBean();
                // Only the skuId is filled in on each bean.
                deleteItemBean.setSkuId(items.get(i).getProductSkuId());
                deletableItems.add(deleteItemBean);
            }
        }
        return deletableItems;
    }

    /**
     * Rebinds every row. It is the only call here that notifies this adapter, so it must follow
     * setItems.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }
}
