/*
 * Feeds a RecyclerView with a home page product list framed by a header view supplied by the
 * caller and an inflated footer. getItemCount and getItemViewType map adapter positions onto three
 * view types, and onCreateViewHolder builds the matching holder. onBindViewHolder shifts the
 * position by one to index the product list, which is held by reference and not copied.
 * ViewHolderProduct fills each row through its data binding, setting presale, stock, label and
 * price views and routing taps to the ProductActionListener. The header view and the listener come
 * through setters and must be set before rows are created or tapped.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.HomeItemGooslistBinding;
import com.ixrarex.riso.shell.bean.HomeCategoryLabelBean;
import com.ixrarex.riso.shell.bean.HomePageProductBean;
import com.prinotix.riso.common.utils.StockUtils;
import com.bl.riso.router.ActivityRouter;
import com.bl.riso.util.DensityUtil;
import com.bl.riso.util.ScreenUtil;
import com.google.gson.JsonObject;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<HomePageProductBean> products;

    private View headerView;

    private ProductActionListener listener;

    /**
     * View type codes: the header is always at position 0, the footer at the last position, and
     * every position between them is a product row.
     */
    private int headType = 1;
    private int footType = 2;
    private int productType = 0;

    public HomeAdapter(Context context, List<HomePageProductBean> datas) {

        this.context = context;
        this.products = datas;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setActionListener(ProductActionListener actionListener) {
        this.listener = actionListener;
    }

    @Override
    public int getItemCount() {

        // header + products + footer; only the header when there are no products
        if (products != null && products.size() > 0) {
            // Example: with 3 products the count is 5, giving position 0 as the header, positions
            // 1 to 3 as products and position 4 as the footer.
            return products.size() + 2;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headType;
        }
        // The footer is only reported when products exist; with an empty or null list the count is
        // 1, so position 0 is the header and nothing else is shown.
        if (products != null && products.size() > 0 && position == getItemCount() - 1) {
            return footType;
        }
        return productType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == productType && holder instanceof ViewHolderProduct) {
            ViewHolderProduct productHolder = (ViewHolderProduct) holder;
            // The minus one skips the header, so adapter position 1 binds products.get(0). Header
            // and footer holders are left unbound.
            HomePageProductBean productBean = products.get(position - 1);
            productHolder.bindProduct(productBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == headType) {
            // RecyclerView.ViewHolder rejects a null item view, so setHeaderView has to be called
            // before the list is first laid out.
            return new ViewHolderHead(headerView);

        } else if (viewType == footType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_foot_view, viewGroup, false);
            return new ViewHolderFoot(view);

        } else if (viewType == productType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_gooslist, viewGroup, false);
            return new ViewHolderProduct(view);
        }

        // Not reached in practice, since getItemViewType only returns the three codes above.
        return null;
    }

    public class ViewHolderProduct extends RecyclerView.ViewHolder {

        HomeItemGooslistBinding binding;

        public ViewHolderProduct(View itemView) {
            super(itemView);
            // Binds the already inflated home_item_gooslist view, so its child views can be
            // reached as fields of the binding.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bindProduct(final HomePageProductBean product) {

            if (product != null) {

                String stockStr = product.getProductStock();
                // Presale rows are those marked "D00002" whose business mode is not "BL4105". They
                // show the presale tag in place of the cart button.
                if ("D00002".equals(product.getIsPreSale()) && !"BL4105".equals(product.getBusinessMode())) {
                    binding.presaleTag.setVisibility(View.VISIBLE);
                    binding.cartButton.setVisibility(View.GONE);

                    binding.presaleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("productId", product.getProductId());
                            // The first two entries of the string array give the router its
                            // target, and the product id is passed to it as a JSON string.
                            String[] paths = context.getResources().getStringArray(R.array.home_main2goods_detail);
                            ActivityRouter.open(context, paths[0], paths[1], jsonObject.toString());
                        }
                    });

                    // Holders are recycled, so every branch sets the cover, the tag and the action
                    // button each time. Otherwise a row could keep the state of the product it
                    // showed before.
                    if (!StockUtils.isInStock(stockStr)) {
                        binding.stockOutCover.setVisibility(View.VISIBLE);
                        binding.stockOutTag.setVisibility(View.VISIBLE);
                        binding.presaleButton.setVisibility(View.GONE);

                    } else {
                        binding.stockOutCover.setVisibility(View.GONE);
                        binding.stockOutTag.setVisibility(View.GONE);
                        binding.presaleButton.setVisibility(View.VISIBLE);
                    }

                } else {
                    binding.presaleTag.setVisibility(View.GONE);
                    binding.presaleButton.setVisibility(View.GONE);

                    if (!StockUtils.isInStock(stockStr)) {
                        binding.stockOutCover.setVisibility(View.VISIBLE);
                        binding.stockOutTag.setVisibility(View.VISIBLE);
                        binding.cartButton.setVisibility(View.GONE);

                    } else {
                        binding.stockOutCover.setVisibility(View.GONE);
                        binding.stockOutTag.setVisibility(View.GONE);
                        binding.cartButton.setVisibility(View.VISIBLE);
                    }
                }

                // Restores full opacity on the cart button background each time a row is bound.
                binding.cartButton.getBackground().setAlpha(255);
                binding.cartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Products in business mode "BL4105" go straight to onBuyClick from the
                        // cart button; all others go to onProductClick.
                        if ("BL4105".equals(product.getBusinessMode())) {
                            listener.onBuyClick(product);
                        } else {
                            listener.onProductClick(product);
                        }
                    }
                });
                binding.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBuyClick(product);
                    }
                });

                binding.productIcon.setImageURI(product.getProductIcon());
                binding.productName.setText(product.getProductName());
                binding.productBrief.setText(product.getProductBrief());

                // One LayoutParams object, with a 10dp end margin, is shared by every label view
                // created below.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 0, DensityUtil.dp2px(10), 0);

                // Clears labels left over from the product the recycled row showed before.
                binding.labelLayout.removeAllViews();
                if (product.getProductLabelNameNewList() != null && product.getProductLabelNameNewList().size() > 0) {
                    for (int i = 0; i < product.getProductLabelNameNewList().size(); i++) {
                        TextView textView = new TextView(context);
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setText(((HomeCategoryLabelBean) product.getProductLabelNameNewList().get(i)).getPop());
                        // Labels of type "1" get the pink background and a fixed red text color;
                        // any other type gets grey text on the home_bg_limit background.
                        if (((HomeCategoryLabelBean) product.getProductLabelNameNewList().get(i)).getType().equals("1")) {
                            textView.setTextColor(Color.parseColor("#FF5151"));
                            textView.setBackgroundResource(R.drawable.gd_bg_corner_pink);
                        } else {
                            textView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.color_999999));
                            textView.setBackgroundResource(R.drawable.home_bg_limit);
                        }
                        textView.setTextSize(12);
                        textView.setPadding(DensityUtil.dp2px(8), DensityUtil.dp2px(3), DensityUtil.dp2px(8), DensityUtil.dp2px(3));
                        textView.setLayoutParams(param);
                        binding.labelLayout.addView(textView);
                    }
                }

                // For sale model "BL6001" the step value goes in front of the unit. For example,
                // price "12.5", step "500" and unit "g" give "12.5/500g"; otherwise the text is
                // "12.5/g".
                if ("BL6001".equals(product.getSaleModel())) {
                    binding.salePrice.setText(product.getProductSalePrice() + "/" + product.getSaleDisplayStepValue() + product.getProductUnit());
                } else {
                    binding.salePrice.setText(product.getProductSalePrice() + "/" + product.getProductUnit());
                }

                String originalPrice = product.getProductOriginalPrice();
                // The original price is shown after the currency symbol from the common_rmb_symbol
                // string resource.
                binding.originalPrice.setText(context.getResources().getString(R.string.common_rmb_symbol) + originalPrice);
            }
        }
    }

    public class ViewHolderHead extends RecyclerView.ViewHolder {

        public ViewHolderHead(View itemView) {
            super(itemView);
            // Sets the header to full screen width and wrap-content height.
            itemView.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Holds the inflated home_foot_view with no data bound to it.
     */
    public class ViewHolderFoot extends RecyclerView.ViewHolder {

        public ViewHolderFoot(View itemView) {
            super(itemView);
        }
    }

    /**
     * Gets product row taps; the adapter calls it without a null check, so it must be set before
     * any row is tapped.
     */
    public interface ProductActionListener {

        void onProductClick(HomePageProductBean productBean);

        void onBuyClick(HomePageProductBean productBean);
    }
}
