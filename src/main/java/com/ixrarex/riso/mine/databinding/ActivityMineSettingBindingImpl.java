/*
 * Binds the setting layout and routes clicks on five rows to URLs held by a MineSettingActivity.
 * mapBindings fills a thirteen-slot array in which the five rows, found by their layout tags, take
 * slots 1 to 5 and the other views from sViewsWithIds take slots 6 to 12. Each row gets an
 * OnClickListener tagged with a source ID, and a click calls onItemClick, which reads the current
 * activity and picks the URL by that ID. mDirtyFlags uses bit 0x1 for the variable and bit 0x2 for
 * the full pass.
 */
package com.ixrarex.riso.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.activity.MineSettingActivity;
import com.ixrarex.riso.mine.generated.callback.OnClickListener;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Binds activity_mine_setting.xml; rows 1 to 5 call settingActivity.openUrl with its URL fields.
 */
public class ActivityMineSettingBindingImpl extends ActivityMineSettingBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 6 because slots 1 to 5 belong to the rows that are found by their tags,
        // not by ID.
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.help_row, 7);
        sViewsWithIds.put(R.id.version_text, 8);
        sViewsWithIds.put(R.id.account_row, 9);
        sViewsWithIds.put(R.id.logout_row, 10);
        sViewsWithIds.put(R.id.notify_row, 11);
        sViewsWithIds.put(R.id.action_button, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    private long mDirtyFlags = -1L;

    public ActivityMineSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMineSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (RisoTitleBarView) bindings[6]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[12]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The five rows carried binding tags so that mapBindings could find them; clearing those
        // tags returns each view's tag to null.
        this.ruleRow1.setTag(null);
        this.ruleRow2.setTag(null);
        this.ruleRow3.setTag(null);
        this.freeWebRow1.setTag(null);
        this.freeWebRow2.setTag(null);
        setRootTag(root);
        // Each listener carries the source ID that onItemClick switches on, so the IDs 1 to 5 must
        // match the case labels there.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-pass bit and not the variable bit, so the next executeBindings
            // attaches the listeners again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable has no BR id, so it is set through its setter only.
        return false;
    }

    public void setSettingActivity(@Nullable MineSettingActivity SettingActivity) {
        this.mSettingActivity = SettingActivity;
        synchronized (this) {
            // ORs in the variable bit and keeps any full-pass bit already pending. After the first
            // pass, this call leaves mDirtyFlags at 0x1, so the next pass only clears it; clicks
            // still use the new activity because onItemClick reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means an invalidation made during the
            // pass sets bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners do not depend on the variable, so they are set once, on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ruleRow1.setOnClickListener(mCallback1);
            this.ruleRow2.setOnClickListener(mCallback2);
            this.ruleRow3.setOnClickListener(mCallback3);
            this.freeWebRow1.setOnClickListener(mCallback4);
            this.freeWebRow2.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field into a local once, so the null check and the calls that follow use the
        // same activity.
        MineSettingActivity settingActivity = mSettingActivity;
        // A null variable makes every row a no-op.
        if (settingActivity == null) {
            return;
        }
        // Example: a tap on ruleRow2 arrives with sourceId 2 and opens activityUrl2; an ID outside
        // 1 to 5 matches no case and does nothing.
        switch (sourceId) {
            case 1: settingActivity.openUrl(settingActivity.activityUrl1); break;
            case 2: settingActivity.openUrl(settingActivity.activityUrl2); break;
            case 3: settingActivity.openUrl(settingActivity.activityUrl3); break;
            case 4: settingActivity.openUrl(settingActivity.freeWebUrl1); break;
            case 5: settingActivity.openUrl(settingActivity.freeWebUrl2); break;
        }
    }

}
