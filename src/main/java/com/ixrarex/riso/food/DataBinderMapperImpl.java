/*
 * Resolves layout ids and root view tags to this module's two binding classes: activity_foods_list
 * to FoodsListBindingImpl and fragment_food to FragmentFoodBindingImpl. It also lists the base
 * adapters mapper as its one dependency. The tag strings checked in getDataBinder are the same
 * ones getLayoutId accepts, so the two lookups agree.
 */
package com.ixrarex.riso.food;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.food.databinding.FoodsListBindingImpl;
import com.ixrarex.riso.food.databinding.FragmentFoodBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's bound layouts, activity_foods_list and fragment_food, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_foods_list) {
      Object tag = view.getTag();
      // A matching layout id is not enough, because the root view must also carry the expected
      // tag. Otherwise an IllegalArgumentException reports the tag actually found, which may be
      // null.
      if ("layout/activity_foods_list_0".equals(tag)) {
        return new FoodsListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_foods_list is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_food) {
      Object tag = view.getTag();
      if ("layout/fragment_food_0".equals(tag)) {
        return new FragmentFoodBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_food is invalid. Received: " + tag);
    }
    // Layout ids other than these two return null instead of throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout is handled for a view array, so this form always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_foods_list_0".equals(tag) ? R.layout.activity_foods_list
        : "layout/fragment_food_0".equals(tag) ? R.layout.fragment_food : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
