/*
 * Wraps an inflated title bar layout inside a RelativeLayout and offers setters that change the
 * text, background, size, visibility and click handling of its child views. Both constructors call
 * initView, which creates the data binding. Every other method reaches the children through that
 * binding, so none of them can run before construction finishes. The bar's binding exposes a left
 * icon, one left text view, a centre text view and two right text views.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.RisoTitlebarBinding;
import com.bl.riso.utils.UnitUtils;

public class RisoTitleBarView extends RelativeLayout{
    /**
     * Set once in initView and used by every setter; it is the only route to the child views.
     */
    private RisoTitlebarBinding binding;

    private Context context;

    public RisoTitleBarView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RisoTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * method for 初始化view
     */
    private void initView(){
        // With a null parent, the layout root's own layout_ attributes are not applied; addView
        // below then gives the root default RelativeLayout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.riso_titlebar, null);
        // Binds the view that was already inflated instead of inflating again, so the binding's
        // fields point at the same children that get added to this layout.
        binding = DataBindingUtil.bind(view);
        addView(view);
    }

    /**
     * Only the image view is hidden; the left text view is controlled separately, through
     * setShowViewLable and its own setters.
     */
    public void hideLeftIcon(){
        binding.ivLeft.setVisibility(View.GONE);
    }

    public void setTvLeftOneClickListener(OnClickListener listener){
        binding.tvLeftOne.setOnClickListener(listener);
    }

    public void setTvRightOneClickListener(OnClickListener listener){
        binding.tvRightOne.setOnClickListener(listener);
    }
    /**
     * method for 设置可显示的控件
     * 1 显示左边第一个view
     * 2 显示中间的TextView
     * 3 显示右边第一个view
     * 4 显示右边第二个view
     * 5 隐藏左边第一个view
     * 6 隐藏中间的TextView
     * 7 隐藏右边第一个view
     * 8 隐藏右边第二个view
     */
    public void setShowViewLable(int TITLE_TAG){
        // Codes 1 to 4 show a view, and 5 to 8 hide the same four views in the same order, so code
        // n+4 undoes code n: 3 shows tvRightOne and 7 hides it. Hiding uses GONE, so the view also
        // gives up its space. Any code outside 1 to 8 changes nothing.
        switch (TITLE_TAG){
            case 1:
                binding.tvLeftOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvCenter.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvRightOne.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.tvRightTwo.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.tvLeftOne.setVisibility(View.GONE);
                break;
            case 6:
                binding.tvCenter.setVisibility(View.GONE);
                break;
            case 7:
                binding.tvRightOne.setVisibility(View.GONE);
                break;
            case 8:
                binding.tvRightTwo.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 设置标题字体是否加粗
     */
    public void setTitleBold(boolean isBold){
        // Only true is acted on; passing false leaves the paint as it was, so a title made bold
        // earlier stays bold.
        if(isBold){
            binding.tvCenter.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * method for 设置中间的TextView 背景
     */
    public  void setTvCenterBackground(Context context, int drawableResId){
        // The drawable is resolved with the Context passed in, not the one stored by the
        // constructor.
        binding.tvCenter.setBackground(ContextCompat.getDrawable(context, drawableResId));
    }

    /**
     * method for 设置中间的TextView text
     */
    public void setTvCenterText(String str){
        binding.tvCenter.setText(str);
    }

    /**
     * method for 设置中间的TextView 长高
     */
    public void setTvCenterWidthOrHeiht(int width,int heigh){
        // Both values are taken as dp and converted with UnitUtils.dp2px. The existing params
        // object is changed in place and no requestLayout is issued here, so the new size shows on
        // the next layout pass.
        binding.tvCenter.getLayoutParams().height = UnitUtils.dp2px(heigh);
        binding.tvCenter.getLayoutParams().width = UnitUtils.dp2px(width);
    }

    /**
     * method for 设置定义左边第一个view 的背景
     */
    public void setTvLeftOneBackground(Context context, int drawableResId){
        binding.tvLeftOne.setBackground(ContextCompat.getDrawable(context, drawableResId));
    }


    /**
     * method for 设置定义左边第一个view 的text
     */
    public void setTvLeftOneText(String str){
        binding.tvLeftOne.setText(str);
    }

    /**
     * method for 设置定义左边第一个view 的长高
     */
    public void setTvLeftOnerWidthOrHeiht(int width,int heigh){
        binding.tvLeftOne.getLayoutParams().height = UnitUtils.dp2px(heigh);
        binding.tvLeftOne.getLayoutParams().width = UnitUtils.dp2px(width);
    }

    /**
     * method for 设置定义右边第一个view 的背景
     */
    public void setTvRghitOneBackground(Context context, int drawableResId){
        binding.tvRightOne.setBackground(ContextCompat.getDrawable(context, drawableResId));
    }

    /**
     * method for 设置定义右边第一个view 的text
     */
    public void setTvRghitOneText(String str){
        // Unlike setTvLeftOneText and setTvCenterText, this makes the view visible first, so
        // setting text undoes an earlier setShowViewLable(7).
        binding.tvRightOne.setVisibility(View.VISIBLE);
        binding.tvRightOne.setText(str);
    }

    /**
     * method for 设置定义右边第一个view 的text和文字颜色
     */
    public void setTvRghitOneText(String str,int textColor){
        binding.tvRightOne.setVisibility(View.VISIBLE);
        binding.tvRightOne.setText(str);
        binding.tvRightOne.setTextColor(textColor);
    }

    /**
     * method for 设置定义右边第一个view 的长高
     */
    public void setTvRghitOneWidthOrHeiht(int width,int heigh){
        binding.tvRightOne.getLayoutParams().height = UnitUtils.dp2px(heigh);
        binding.tvRightOne.getLayoutParams().width = UnitUtils.dp2px(width);
    }


    /**
     * method for 设置定义右边第二个view 的背景
     */
    public void setTvRghitTwoBackground(Context context, int drawableResId){
        binding.tvRightTwo.setBackground(ContextCompat.getDrawable(context, drawableResId));
    }

    /**
     * method for 设置定义右边第二个view 的text
     */
    public void setTvRghitTwoText(String str){
        // Also forces the view visible, which reverses setShowViewLable(8).
        binding.tvRightTwo.setVisibility(View.VISIBLE);
        binding.tvRightTwo.setText(str);
    }

    /**
     * method for 设置定义右边第二个view 的长高
     */
    public void settvRghitTworWidthOrHeiht(int width,int heigh){
        binding.tvRightTwo.getLayoutParams().height = UnitUtils.dp2px(heigh);
        binding.tvRightTwo.getLayoutParams().width = UnitUtils.dp2px(width);
    }



}
