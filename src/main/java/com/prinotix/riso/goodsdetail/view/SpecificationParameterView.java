/*
 * Shows specification parameters as rows of name and value. The constructor inflates the container
 * layout into this view through its binding. setDataList clears the container and adds one newly
 * inflated row binding per SpecBean.
 */
package com.prinotix.riso.goodsdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.GdItemStandardDetailProductBinding;
import com.prinotix.riso.gooddetail.databinding.GdSpecificationParameterViewBinding;
import com.prinotix.riso.goodsdetail.bean.SpecBean;

import java.util.ArrayList;

/**
 * 规格参数：每个参数一行，名称和值
 */
public class SpecificationParameterView extends LinearLayout {
    private GdSpecificationParameterViewBinding binding;

    public SpecificationParameterView(Context context) {
        this(context, null);
    }

    public SpecificationParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated layout goes inside this view at once.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gd_specification_parameter_view, this, true);
    }

    public void setDataList(ArrayList<SpecBean> specs) {
        // Clearing first makes repeated calls replace the rows, and a null list leaves none.
        binding.specContainer.removeAllViews();
        if (specs == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (SpecBean spec : specs) {
            // Rows are inflated unattached and then added, so their order follows the list.
            GdItemStandardDetailProductBinding row = DataBindingUtil.inflate(inflater, R.layout.gd_item_standard_detail_product, binding.specContainer, false);
            row.specName.setText(spec.getName());
            row.specValue.setText(spec.getValue());
            binding.specContainer.addView(row.getRoot());
        }
    }
}
