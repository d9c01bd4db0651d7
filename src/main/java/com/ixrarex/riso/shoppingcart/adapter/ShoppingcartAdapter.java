/*
 * Turns a flat list of cart row beans into RecyclerView rows, where each bean's view-type string
 * picks one of seven row kinds: address, hint, discount title, product, recommend footer, empty
 * hint or store title. Product rows are bound by the inner GeneralViewHolder. It fills one
 * data-binding item view model per holder and wires that row's buttons. Quantity changes,
 * selection toggles and deletions all end in calls on that view model, after the hosting activity
 * shows its loading state. The promotionItems list is shared state: selectAll and the row checkbox
 * change beans in it, and isAllSelected scans it to post a select-all event on the event bus.
 */
package com.ixrarex.riso.shoppingcart.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.shoppingcart.R;
import com.ixrarex.riso.shoppingcart.adapter.vh.CartAddressVH;
import com.ixrarex.riso.shoppingcart.adapter.vh.DiscountTitleViewHolder;
import com.ixrarex.riso.shoppingcart.adapter.vh.EmptyViewHolder;
import com.ixrarex.riso.shoppingcart.adapter.vh.FootViewHolder;
import com.ixrarex.riso.shoppingcart.adapter.vh.HintTitleViewHolder;
import com.ixrarex.riso.shoppingcart.adapter.vh.StoreInfoVH;
import com.ixrarex.riso.shoppingcart.bean.CartForPromotionBoBean;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartCmsAdvResBean;
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionItemBean;
import com.ixrarex.riso.shoppingcart.databinding.ShoppingcartItemGeneralBinding;
import com.ixrarex.riso.shoppingcart.event.ShoppingcartSelectAllEvent;
import com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartItemVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.RecommendBean;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.view.UpdateCartNumberPop;
import com.prinotix.riso.common.viewmodel.CartItemIsSelectVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车的适配器
 */
public class ShoppingcartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate views, read strings and arrays, and open routes. It is also cast to
     * RisoActivity for loading and dialogs, so it must be a RisoActivity whenever those quantity
     * or delete paths run.
     */
    private Context               context;
    private LayoutInflater        inflater;

    /**
     * Stored as given and never copied. getPromotionItems returns this same list, and every bind
     * reads from it by adapter position.
     */
    private List<ShoppingcartPromotionItemBean> promotionItems;
    /**
     * Passed only to the recommend footer row. No other row reads it.
     */
    private ArrayList<RecommendBean>                recommends;
    /**
     * Stays null until setCmsAdvBean is called, and the footer row is bound with whatever value it
     * holds at that time.
     */
    private ShoppingcartCmsAdvResBean         cmsAdvBean;

    private MyItemClickListener itemClickListener;
    /**
     * One event object is reused for every post. Each post overwrites its allSelect flag before
     * sending it.
     */
    private ShoppingcartSelectAllEvent selectAllEvent; //全选事件
    /**
     * Bus used by postSelectAllEvent to tell the select-all control whether every eligible product
     * row is checked.
     */
    private EventBus eventBus;

    public ShoppingcartAdapter(Context context, List<ShoppingcartPromotionItemBean> promotionItems,
                               ArrayList<RecommendBean> recommends) {
        this.context = context;
        this.promotionItems = promotionItems;
        this.recommends = recommends;
        if (eventBus == null) {
            // Copies the static bus reference once, when the adapter is built. A later change to
            // BaseActivity.eventBus does not reach this adapter.
            eventBus = BaseActivity.eventBus;
        }
        if (selectAllEvent == null) {
            selectAllEvent = new ShoppingcartSelectAllEvent();
        }

        // Shared by onCreateViewHolder and by the per-promotion rows that bindItem inflates.
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Refreshes the whole list so the footer row is bound again with the new advertisement bean.
     */
    public void setCmsAdvBean(ShoppingcartCmsAdvResBean cmsAdvBean) {
        this.cmsAdvBean = cmsAdvBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no other method is reached with a null list through
        // binding.
        return promotionItems != null ? promotionItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        try {
            // Reads the row kind from the bean's string. For example, "6" gives the address row. A
            // null or non-numeric value makes parseInt throw, and the catch turns that into 3, so
            // such beans render as product rows.
            viewType = Integer.parseInt(promotionItems.get(position).getViewType());
        } catch (Exception e) {
            viewType = 3;
        }
        return viewType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each number from 1 to 7 maps to one holder class and layout. onBindViewHolder then tells
        // the rows apart by holder class, not by this number.
        if (6 == viewType) {  //收货地址
            return new CartAddressVH(inflater.inflate(R.layout.shoppingcart_item_address, parent, false));
        }else if (1 == viewType) { //活动类型提示信息item
            // The hint holder receives the whole shared list, not just its own bean.
            return new HintTitleViewHolder(parent.getContext(), promotionItems, inflater.inflate(R.layout.shoppingcart_item_hint, parent, false));
        } else if (2 == viewType) { //活动类型标题
            return new DiscountTitleViewHolder(parent.getContext(), inflater.inflate(R.layout.shoppingcart_item_discount, parent, false));
        }else if (3 == viewType) {   //商品信息
            return new GeneralViewHolder(inflater.inflate(R.layout.shoppingcart_item_general, parent, false));
        } else if (4 == viewType) {  //加购物车推荐商品
            return new FootViewHolder(parent.getContext(), inflater.inflate(R.layout.shoppingcart_view_recommend, parent, false));
        }else if (5 == viewType) {  //推荐商品为空，提示
            return new EmptyViewHolder(parent.getContext(), inflater.inflate(R.layout.shoppingcart_view_empty, parent, false));
        }else if (7 == viewType) {  //门店标题
            return new StoreInfoVH(inflater.inflate(R.layout.shoppingcart_item_store_info, parent, false));
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each holder class gets its own bind call. Only the hint, discount and product rows read
        // their bean from the list. The footer reads the adapter's recommend and advertisement
        // fields instead.
        if (holder instanceof CartAddressVH) {
            CartAddressVH cartAddressViewHolder = (CartAddressVH) holder;
            cartAddressViewHolder.bind();
        } else if (holder instanceof HintTitleViewHolder) {
            HintTitleViewHolder hintViewHolder = (HintTitleViewHolder) holder;
            hintViewHolder.bind(promotionItems.get(position));
        } else if (holder instanceof DiscountTitleViewHolder) {
            DiscountTitleViewHolder discountViewHolder = (DiscountTitleViewHolder) holder;
            discountViewHolder.bind(promotionItems.get(position));
        } else if (holder instanceof GeneralViewHolder) {
            // Stores the bound adapter position as the item view's tag before the product row is
            // filled.
            holder.itemView.setTag(position);
            bindGeneralViewHolder(promotionItems.get(position), (GeneralViewHolder) holder, position);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.bind(cmsAdvBean, recommends);
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.bind();
        }else if (holder instanceof StoreInfoVH) {
            StoreInfoVH storeFeeInfoVH = (StoreInfoVH) holder;
            storeFeeInfoVH.bindStoreName();
        }
    }

    /**
     * 全选或者全部反选
     */
    public void selectAll(boolean select){
        // Every bean gets the new flag, including non-product rows such as titles or the address.
        // Rows are then rebound so the checkboxes match.
        for (ShoppingcartPromotionItemBean bean: promotionItems) {
            bean.setIsSelect(select?"1":"0");
        }
        notifyDataSetChanged();
        // After the local update, the same "1" or "0" is sent through a new CartItemIsSelectVM.
        // The server-side change runs even when the list is empty.
        CartItemIsSelectVM isSelectVM =new CartItemIsSelectVM();
        isSelectVM.selectCartItem((select?"1":"0"));
    }

    /**
     * Simply forwards to the holder. The position passed here is the one the row's click listeners
     * capture.
     */
    private void bindGeneralViewHolder(ShoppingcartPromotionItemBean shoppingcartPromotionItemBean, GeneralViewHolder holder, int position) {
        holder.bindItem(shoppingcartPromotionItemBean, position);
    }

    /**
     * Product row holder. It also receives the number typed into the quantity popup, through
     * onBackUpdataCartNumber.
     */
    public class GeneralViewHolder extends RecyclerView.ViewHolder implements UpdateCartNumberPop.OnBackUpdataCartNumber {


        /**
         * Stays -1 until the quantity popup is opened from this holder. The popup callback relies
         * on it to find the bean.
         */
        private int position = -1;
        private ShoppingcartItemGeneralBinding binding;
        private ShoppingcartItemVM itemVM;


        public GeneralViewHolder(View view) {
            super(view);
            // The binding and view model are created once per holder and reused for every bean it
            // is recycled for. That is why bindItem resets each visibility and flag on every call.
            binding = DataBindingUtil.bind(view);
            itemVM = new ShoppingcartItemVM();
            binding.setItemVM(itemVM);

        }

        /**
         * Fills the view model and views from the bean, then attaches listeners. Those listeners
         * capture this bean and position, and the next bind replaces them.
         */
        public void bindItem(@NonNull ShoppingcartPromotionItemBean bean, final int position) {
            //初始化item控件, content部分
            binding.productImage.setImageURI(bean.getProductPicture()); //商品图片
            itemVM.productName.set(bean.getProductName());             //商品名称
            itemVM.unitPrice.set(bean.getUnitPrice());               //商品单价

            // The delivery tag shows only when the business mode equals "BL4105", ignoring case.
            // Every other mode hides it.
            if ("BL4105".equalsIgnoreCase(bean.getBusinessMode())) {
                binding.deliveryTag.setVisibility(View.VISIBLE);//到家价保2小时达
            } else {
                binding.deliveryTag.setVisibility(View.GONE);
            }

            if ("D00002".equalsIgnoreCase(bean.getSupprotPresale())) {
                binding.presaleTag.setVisibility(View.VISIBLE);//预售
            } else {
                binding.presaleTag.setVisibility(View.GONE);
            }

            // Attribute text shows only when the attribute names are non-empty, so a bean without
            // attributes leaves no blank line.
            if (!StringUtils.isEmpty((Object) bean.getRemarkAttributeNames())) {
                binding.attributeText.setVisibility(View.VISIBLE);//商品属性
                binding.attributeText.setText(bean.getRemarkAttributeNames());
            } else {
                binding.attributeText.setVisibility(View.GONE);
            }

            // The BL6001 sale model shows weigh quantity plus unit in smaller text with narrower
            // padding. For example, weigh quantity "500", unit "g" and step "250" give "500g" and
            // "/250g".
            if ("BL6001".equalsIgnoreCase(bean.getSaleModel())) { //称重
                binding.numberText.setTextSize(12);
                binding.numberText.setPadding(UnitUtils.dp2px(2), 0, UnitUtils
                    .dp2px(2), 0);
                itemVM.productNum.set(bean.getWeighQuantity()+bean.getUnit());
                itemVM.unitText.set("/" + bean.getSaleDisplayStepValue() + bean.getUnit());

            } else {
                // All other sale models show the cart product number in 17sp text, with "/" plus
                // the unit beside it.
                binding.numberText.setTextSize(17);
                binding.numberText.setPadding(UnitUtils.dp2px(8), 0, UnitUtils.dp2px(8), 0);
                itemVM.productNum.set(bean.getCartProductNum());
                itemVM.unitText.set("/" + bean.getUnit());
            }

            //是否选择
            itemVM.isSelected.set(bean.getIsSelect().equals("1")? true: false);

            //ViewType 商品类型布局
            itemVM.isDiscount.set(false);
            // Both flags are cleared on every bind because a recycled holder may carry them from
            // an earlier bean. Only the discount or presend branch below sets one back to true.
            itemVM.isPresend.set(false);
            // The data type picks the layout: "loseEfficacy" marks the row invalid, "discount" and
            // "presend" each set their flag, and anything else goes to the normal-sale branch.
            if ("loseEfficacy".equals(bean.getDataType())) {          //失效商品
                itemVM.isInvalid.set(true);
                // Invalid rows get a delete button with a fixed 158dp height. Live rows use
                // MATCH_PARENT, so the button follows the row's height.
                binding.deleteButton.setLayoutParams(new LinearLayout.LayoutParams(UnitUtils.dp2px(75), UnitUtils.dp2px(158)));
                itemVM.failureCause.set(bean.getFailureCause());
                // Invalid rows hide the operate layout, the promotion tag, the divider and the
                // promotion list.
                binding.operateLayout.setVisibility(View.GONE);
                binding.promotionTag.setVisibility(View.INVISIBLE);   //优惠标签
                binding.divider.setVisibility(View.INVISIBLE);
                binding.promotionList.setVisibility(View.GONE);
            }else {                                                     //当前生效商品
                itemVM.isInvalid.set(false);
                binding.deleteButton.setLayoutParams(new LinearLayout.LayoutParams(UnitUtils.dp2px(75), ViewGroup.LayoutParams.MATCH_PARENT));
                binding.backwardTag.setVisibility(View.GONE);
                binding.fallTag.setVisibility(View.GONE);
                binding.promotionTag.setVisibility(View.INVISIBLE);
                binding.divider.setVisibility(View.INVISIBLE);
                binding.promotionList.setVisibility(View.GONE);
                // Old promotion views are cleared first so a recycled holder never shows the
                // previous bean's promotions.
                binding.promotionList.removeAllViews();
                binding.periodText.setVisibility(View.GONE);
                // Discount and presend rows keep the operate layout but skip the tags, promotion
                // list and period text set up in the normal branch.
                if ("discount".equals(bean.getDataType())) {          //限时秒杀
                    itemVM.isDiscount.set(true);
                    binding.operateLayout.setVisibility(View.VISIBLE);
                } else if ("presend".equals(bean.getDataType())) {       //预售
                    itemVM.isPresend.set(true);
                    binding.operateLayout.setVisibility(View.VISIBLE);
                }  else {                       //正常销售
                    //逆向工程
                    if("D00002".equals(bean.getIsBackward())){           //逆向工程标识
                        binding.backwardTag.setVisibility(View.VISIBLE);
                    }else{
                        binding.backwardTag.setVisibility(View.GONE);
                    }
                    //果蔬防损
                    if("D00002".equals(bean.getIsFall())){
                        binding.fallTag.setVisibility(View.VISIBLE);
                    }else{
                        binding.fallTag.setVisibility(View.GONE);
                    }

                    binding.deleteButton.setLayoutParams(new LinearLayout.LayoutParams(UnitUtils.dp2px(75), ViewGroup.LayoutParams.MATCH_PARENT));
                    itemVM.isInvalid.set(false);
                    // Normal-sale rows always show the operate layout. The backward and fall tags
                    // above each show only for the value "D00002".
                    binding.operateLayout.setVisibility(View.VISIBLE);
                    // Promotion type "11" hides the tag and divider. Any other type shows the tag,
                    // and shows the divider unless bean.isEnd() is true.
                    if ("11".equals(bean.getPromotionType())) {            //普通商品
                        binding.promotionTag.setVisibility(View.INVISIBLE);   //优惠标签
                        binding.divider.setVisibility(View.INVISIBLE);
                    } else {
                        binding.promotionTag.setVisibility(View.VISIBLE);   //优惠标签
                        //是否是分割线
                        if (!bean.isEnd()) {
                            binding.divider.setVisibility(View.VISIBLE);
                        } else {
                            binding.divider.setVisibility(View.INVISIBLE);
                        }
                    }

                    // One promotion view is inflated per CartForPromotionBoBean, and only for a
                    // non-null, non-empty list. Otherwise the list is hidden and emptied.
                    if (bean.getCartForPromotionBos()!=null && bean.getCartForPromotionBos().size()>0){
                        binding.promotionList.removeAllViews();
                        binding.promotionList.setVisibility(View.VISIBLE);   //促销列表
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        for(CartForPromotionBoBean promotion :bean.getCartForPromotionBos()){
                            // The view is inflated without a parent, so its layout params are set
                            // by hand before it is added.
                            View view = inflater.inflate(R.layout.shoppingcart_other_promotion, null, false);
                            view.setLayoutParams(params);
                            TextView tv_promotion_name=view.findViewById(R.id.tv_promotion_name);
                            TextView tv_promotion_content=view.findViewById(R.id.tv_promotion_content);
                            TextView tv_gift=view.findViewById(R.id.tv_gift);
                            TextView tv_go_buy=view.findViewById(R.id.tv_go_buy);

                            tv_promotion_name.setText(promotion.getPromotiomName());
                            String content="";
                            // The text depends on matched or not and on whether the promotion type
                            // is "6". Type "6" hides go-buy; qty "0" gives the sold-out text with
                            // an empty gift, and otherwise gift "Tea x 2" for product "Tea" and
                            // qty "2". Other types show go-buy and prefix the description.
                            if(promotion.isMatch()){
                                content="来晚了,赠品已赠完";
                                if("6".equals(promotion.getPromotionType())){
                                    tv_go_buy.setVisibility(View.GONE);
                                    if("0".equals(promotion.getQty())){
                                        tv_gift.setText("");
                                        content="来晚了,赠品已赠完";
                                    }else{
                                        tv_gift.setText(promotion.getProductName()+" x "+promotion.getQty());
                                        content="已满足 赠品活动，赠品:";
                                    }
                                }else{
                                    tv_go_buy.setVisibility(View.VISIBLE);
                                    tv_go_buy.setText("");
                                    content="已满足 "+promotion.getPromotiomDes();
                                    tv_gift.setText("");
                                }
                            }else{
                                if("6".equals(promotion.getPromotionType())){
                                    tv_go_buy.setVisibility(View.GONE);
                                    if("0".equals(promotion.getQty())){
                                        tv_gift.setText("");
                                        content="来晚了,赠品已赠完";
                                    }else{
                                        tv_gift.setText(promotion.getProductName()+" x "+promotion.getQty());
                                        content="未满足 赠品活动，赠品:";
                                    }
                                }else{
                                    tv_go_buy.setVisibility(View.VISIBLE);
                                    // Only unmatched non-gift promotions get a label on the go-buy
                                    // button. Matched ones show it with empty text.
                                    tv_go_buy.setText(context.getString(R.string.shoppingcart_make_single));
                                    content="未满足 "+promotion.getPromotiomDes();
                                    tv_gift.setText("");
                                }
                            }

                            tv_promotion_content.setText(content);
                            // Tapping the gift opens goods detail only when the promotion has a
                            // non-empty spuId. The product id is sent as a JSON string.
                            tv_gift.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!StringUtils.isEmpty((Object) promotion.getSpuId())) {//跳转详情
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("productId", promotion.getSpuId());
                                        String[] s = context.getResources().getStringArray(R.array.shoppingcart_main2shoppingcart_goods_detail);
                                        // The first two entries of the string array supply the
                                        // route arguments passed to openRoute.
                                        ProtocolManager.openRoute(context, s[0], s[1], jsonObject.toString());

                                    }
                                }
                            });
                            // Go-buy always opens the promotion list, whether or not its label is
                            // empty. It passes the rule id, rule type, description and the source
                            // "shoppingCart".
                            tv_go_buy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JsonObject jsonObject = new JsonObject();
                                    jsonObject.addProperty("ruleId", promotion.getPromotionId());
                                    jsonObject.addProperty("ruleType",promotion.getPromotionType());
                                    jsonObject.addProperty("from","shoppingCart");
                                    jsonObject.addProperty("promotiomDes",promotion.getPromotiomDes());
                                    String[] s = context.getResources().getStringArray(R.array.shoppingcart_main2supermarket_promotions_list);
                                    ProtocolManager.openRoute(context, s[0], s[1], jsonObject.toString());
                                }
                            });
                            // Each configured view is added in list order, so the promotions show
                            // in the bean's order.
                            binding.promotionList.addView(view);
                        }
                    }else{
                        binding.promotionList.setVisibility(View.GONE);   //促销列表
                        binding.promotionList.removeAllViews();
                    }

                    // Period text shows only when the bean's period is non-empty.
                    if (!StringUtils.isEmpty((Object) bean.getPeriod())) {
                        binding.periodText.setVisibility(View.VISIBLE);
                        binding.periodText.setText(bean.getPeriod());
                    } else {
                        binding.periodText.setVisibility(View.GONE);
                    }
                }
            }

            binding.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // Each add tap is tracked with the product SKU id before the quantity
                        // request is made.
                        SensorsUtils.trackButtonClick("RISO购物车增加商品按钮",
                                "RISO购物车页", "页面中间", "RISO_ShoppingCart","商品id",
                                bean.getProductSkuId());
                        increaseCartNumber(position, bean, itemVM);

                }
            });

            binding.reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SensorsUtils.trackButtonClick("RISO购物车减少商品按钮",
                            "RISO购物车页", "页面中间", "RISO_ShoppingCart","商品id",
                            bean.getProductSkuId());
                    // Decrease either lowers the quantity or, at one, asks for deletion. See
                    // decreaseCartNumber.
                    decreaseCartNumber(position, bean, itemVM);

                }
            });

            binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe menu closes before the confirmation dialog opens.
                    binding.swipeLayout.closeMenu();
                    confirmDelete(bean, itemVM);
                }
            });

            binding.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsUtils.trackButtonClick("RISO选中商品按钮",
                            "RISO购物车页", "页面中间", "RISO_ShoppingCart");
                    // The bean's flag is taken from the checkbox's new state. The selection is
                    // then sent through the same quantity update, with the unchanged cart number
                    // and the new flag.
                    bean.setIsSelect(binding.selectCheckBox.isChecked()?"1":"0");
                    itemVM.isSelected.set(binding.selectCheckBox.isChecked());
                    updateCartNumber(position, bean.getCartProductNum(), bean, itemVM);

                    // After this row changes, the whole list is scanned so the select-all control
                    // can follow.
                    boolean allSelect = isAllSelected();
                    postSelectAllEvent(allSelect);
                }
            });

            //跳转到商品详情
            binding.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Image and info taps forward the view and the captured position. With no
                    // listener set they do nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });

            binding.productInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });

            //修改商品数量
            binding.numberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"BL6001".equals(bean.getSaleModel()) ) { //设置非称重商品修改数量
                        // The position is saved on the holder because the popup calls back through
                        // onBackUpdataCartNumber, which gets only the number and has to look the bean
                        // up again.
                        GeneralViewHolder.this.position = position;
                        // The popup starts from the number currently shown and receives the bean's
                        // stock. It is shown before the callback is set.
                        UpdateCartNumberPop pop = new UpdateCartNumberPop(context, binding.numberText.getText().toString(), bean.getStock());
                        pop.show7();
                        pop.setCallback(GeneralViewHolder.this);
                    }
                }
            });

        }

        @Override
        public void onBackUpdataCartNumber(String number) {
            // The bean is looked up again by the saved position, and the typed number is sent
            // as-is with that bean's current select flag.
            updateCartNumber(position, number, promotionItems.get(position), itemVM);
        }
    }

    /**
     * 判断是否全部选中
     */
    private boolean isAllSelected() {
        // Returns false only for a row that is "0", is type 3 and has data type "general". Rows
        // with an empty flag, other types or other data types are ignored, and an empty list
        // yields true.
        for(ShoppingcartPromotionItemBean bean : promotionItems) {
            if(!StringUtils.isEmpty((Object) bean.getIsSelect()) && bean.getIsSelect().equals("0") &&
                    3 == parseViewType(bean.getViewType()) &&
                    "general".equals(bean.getDataType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same fallback to 3 as getItemViewType, so a bean with an unreadable type is still
     * judged as a product row.
     */
    private static int parseViewType(String viewType) {
        try {
            return Integer.parseInt(viewType);
        } catch (Exception e) {
            return 3;
        }
    }

    /**
     * 点击点击选中post事件通知全选按钮改变状态
     */
    private void postSelectAllEvent(boolean allSelect) {
        // The shared event's flag is overwritten and then posted. Subscribers read the value from
        // this single object.
        selectAllEvent.setAllSelect(allSelect);
        eventBus.post(selectAllEvent);
    }

    /**
     * 加商品数量
     */
    private void increaseCartNumber(int position, ShoppingcartPromotionItemBean bean, ShoppingcartItemVM itemVM) {
        // BL6001 items read the cart product number from the bean. Others read the number the view
        // model currently shows.
        String weight="0";
        //称重商品取购物车中的数量
        if("BL6001".equals(bean.getSaleModel()) ){
            weight=bean.getCartProductNum();
        }else{
            weight=itemVM.productNum.get();

        }
        int count = Integer.parseInt(weight);
        // For example, a shown "3" becomes "4" and is sent as a string.
        count += 1;
        // Adding marks the item selected, so the update request sends "1".
        bean.setIsSelect("1");
        updateCartNumber(position, String.valueOf(count), bean, itemVM);
    }

    /**
     * 减商品数量
     */
    private void decreaseCartNumber(int position, ShoppingcartPromotionItemBean bean, ShoppingcartItemVM itemVM) {
        String weight="0";
        //称重商品取购物车中的数量
        if("BL6001".equals(bean.getSaleModel()) ){
            weight=bean.getCartProductNum();
        }else{
            weight=itemVM.productNum.get();
        }
        // Count 2 becomes "1" and is sent selected. At 1 or below, the delete dialog opens instead
        // and nothing is sent.
        int count = Integer.parseInt(weight);
        if (count > 1) {
            count -= 1;
            bean.setIsSelect("1");
            updateCartNumber(position, String.valueOf(count), bean, itemVM);
        } else {   //商品数量等于1，弹窗确定是否删除商品

            confirmDelete(bean, itemVM);
        }
    }

    /**
     * 再次确认是否删除商品
     */
    private void confirmDelete(ShoppingcartPromotionItemBean bean, ShoppingcartItemVM itemVM) {
        ((RisoActivity)context).showDialog(context.getString(R.string.shoppingcart_delete_goods),
                context.getString(R.string.shoppingcart_isdelete_goods2),
                context.getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button deletes. Cancel just dismisses and leaves the
                        // bean and its quantity unchanged.
                        deleteItem(bean, itemVM);
                        dialog.dismiss();
                    }
                },
                context.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 删除一条商品
     */
    private void deleteItem(ShoppingcartPromotionItemBean bean, ShoppingcartItemVM itemVM) {
        ((RisoActivity)context).showLoading();
        // A single-element id list is passed to the view model. This method shows loading and
        // leaves promotionItems itself untouched.
        SensorsUtils.trackButtonClick("RISO删除所选商品按钮",
                "RISO购物车页", "页面中间", "RISO_ShoppingCart");
        List<String> listId = new ArrayList<>();
        listId.add(bean.getCartItemId());
        itemVM.deleteCartItems(listId);
    }

    /**
     * 更新商品数量
     * @param count 商品数量
     */
    private void updateCartNumber(int position, String count, ShoppingcartPromotionItemBean bean, ShoppingcartItemVM itemVM) {
        ((RisoActivity)context).showLoading();
       // Loading is shown before the request. The count, the cart item id and the bean's current
       // select flag are sent together, so selection and quantity changes share this one call.
       itemVM.updateCartNumber(count,bean.getCartItemId(),bean.getIsSelect());
    }

    /**
     * Receives the tapped view and the position captured at bind time, used for image and
     * product-info taps.
     */
    public interface MyItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Returns the live list held by the adapter, not a copy.
     */
    public List<ShoppingcartPromotionItemBean> getPromotionItems() {
        return promotionItems;
    }
}
