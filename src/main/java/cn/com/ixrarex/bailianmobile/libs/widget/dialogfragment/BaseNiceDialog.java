/*
 * Configurable dialog fragment: subclasses provide a layout and fill it in convertView. Size,
 * margin, dim, top or bottom placement, animation and cancelability are applied to the window in
 * onStart. These settings and the layout id survive recreation through the saved-state bundle. The
 * lifecycle overrides forward to a fragment tracking helper.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;

import cn.com.ixrarex.bailianmobile.libs.util.PhoneUtil;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

@Deprecated
public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * Horizontal margin converted through UnitUtil.dp2px; used only when width is 0.
     */
    private int margin;
    /**
     * Width and height pass through dp2px; a value of 0 selects the defaults in applyWindowParams.
     */
    private int width;
    private int height;
    private float dimAmount = 0.5f;

    private boolean showBottom;
    private boolean showTop;

    /**
     * Passed to setCancelable on each onStart.
     */
    private boolean outCancel = true;

    /**
     * 0 means none chosen; a top or bottom placement then substitutes LwDefaultAnimation.
     */
    @StyleRes
    private int animStyle;
    @LayoutRes
    protected int layoutId;

    public abstract int getLayoutId();

    public abstract void convertView(ViewHolder viewHolder, final BaseNiceDialog nDialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the fragment builds its Dialog.
        setStyle(STYLE_NO_TITLE, R.style.LwNiceDialog);
        layoutId = getLayoutId();
        // Saved values override the fresh ones, including the layout id returned by getLayoutId.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt("margin");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
            dimAmount = savedInstanceState.getFloat("dim_amount");
            showBottom = savedInstanceState.getBoolean("show_bottom");
            showTop = savedInstanceState.getBoolean("show_top");
            outCancel = savedInstanceState.getBoolean("out_cancel");
            animStyle = savedInstanceState.getInt("anim_style");
            layoutId = savedInstanceState.getInt("layout_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching and hands the view to convertView before returning it.
        View view = inflater.inflate(layoutId, container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putInt("margin", margin);
        outState.putInt("width", width);
        outState.putInt("height", height);
        outState.putFloat("dim_amount", dimAmount);
        outState.putBoolean("show_bottom", showBottom);
        outState.putBoolean("show_top", showTop);
        outState.putBoolean("out_cancel", outCancel);
        outState.putInt("anim_style", animStyle);
        outState.putInt("layout_id", layoutId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied on every start, after the Dialog exists.
        applyWindowParams();
    }

    private void applyWindowParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
                if (animStyle == 0) {
                    animStyle = R.style.LwDefaultAnimation;
                }
            }
            // Checked after showBottom, so when both flags are set the dialog goes to the top.
            if (showTop) {
                lp.gravity = Gravity.TOP;
                if (animStyle == 0) {
                    animStyle = R.style.LwDefaultAnimation;
                }
            }
            // A width of 0 means the screen width less the converted margin on both sides;
            // otherwise the width is converted.
            lp.width = width == 0 ? PhoneUtil.getScreenWidth(getContext()) - UnitUtil.dp2px(margin) * 2 : UnitUtil.dp2px(width);
            // For example, if dp2px(16) returns 48 on a 1080-pixel-wide screen, width 0 with
            // margin 16 gives 984; a height of 0 wraps the content.
            lp.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : UnitUtil.dp2px(height);
            // Applied before setAttributes, with the substituted default animation if one was
            // chosen above.
            window.setWindowAnimations(animStyle);
            window.setAttributes(lp);
        }
        // Outside the null check, so cancelability is set even without a window.
        setCancelable(outCancel);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls super first, then reports the event to the tracking
        // helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
