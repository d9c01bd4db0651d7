/*
 * Runs the "about" screen. It shows the app version and a dot when the stored
 * "VersionUpdate"/"isUpdate" flag is set, opens the agreement route, and reveals an environment
 * chooser after rapid taps. A tap on the update row asks UpdateVM to check for updates, and the
 * result comes back as an EventBus UpdateAboutEvent. That event stores the flag and the versionId
 * and shows a normal or forced update dialog. Confirming either dialog starts DownloadService and
 * binds to it, so download progress fills a ProgressDialog through downloadConnection.
 * downloadBound records whether the activity is currently bound, so that onDestroy and the
 * progress callback unbind only once.
 */
package com.ixrarex.riso.mine.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.databinding.ActivityMineAboutBinding;
import com.ixrarex.riso.mine.view.ChooseEnvironmentPop;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.UpdateHintBean;
import com.prinotix.riso.common.event.CloseProgressDialogEvent;
import com.prinotix.riso.common.event.InstallPermissionSettingEvent;
import com.prinotix.riso.common.event.UpdateAboutEvent;
import com.prinotix.riso.common.service.DownloadService;
import com.prinotix.riso.common.utils.PermissionUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.utils.VersionUpdateImpl;
import com.prinotix.riso.common.viewmodel.UpdateVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.ApkUtils;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineAboutActivity extends RisoActivity implements View.OnClickListener, VersionUpdateImpl {
  private ActivityMineAboutBinding binding;
  private UpdateVM updateVM;
  private ChooseEnvironmentPop environmentPop = null;
  /**
   * A sliding window holding the uptime of the last seven taps on the environment row. Index 0 is
   * the oldest tap.
   */
  private long[] clickTimes = new long[7];
  private String versionId;
  /**
   * Set by the progress callback and used by the progress dialog's cancel button to remove the
   * download from DownloadManager. It stays -1 until the first progress report arrives.
   */
  private long downloadId = -1;
  private boolean downloadBound;
  private ProgressDialog progressDialog;

  @Override protected void initData() {
    // Created here, before initListener attaches the row click handlers, so onClick never sees a
    // null updateVM.
    updateVM = new UpdateVM();
    UIUtils.applyStatusBar(this, Color.WHITE);
    binding.titleBar.setTvCenterText(getString(R.string.mine_about));
    binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
      @Override @SensorsDataInstrumented public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    binding.versionText.setText(getString(R.string.mine_version, ApkUtils.getVersionName(this)));
  }

  @Override protected void initListener() {
    binding.updateRow.setOnClickListener(this);
    binding.aboutRow.setOnClickListener(this);
    binding.agreementRow.setOnClickListener(this);
    binding.environmentRow.setOnClickListener(this);
  }

  @Override protected void initView() {
    // The flag is written by onUpdateEvent, so the dot shows what the last check on any visit
    // found, not a fresh check.
    if (SharedPreferenceUtils.getBoolean("VersionUpdate", "isUpdate")) {
      binding.updateHint.setVisibility(View.VISIBLE);
      binding.updateDot.setVisibility(View.VISIBLE);
    } else {
      binding.updateHint.setVisibility(View.GONE);
      binding.updateDot.setVisibility(View.GONE);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 108 is the request code from onInstallPermissionSettingEvent. Install runs only when the
    // install permission is now granted, using the versionId saved in onUpdateEvent.
    if (requestCode == 108 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && getPackageManager().canRequestPackageInstalls()) {
      DownloadService.installVersion(this, versionId);
    }
  }

  @Override @SensorsDataInstrumented public void onClick(View v) {
    if (v == binding.updateRow) {
      // The answer arrives later as an UpdateAboutEvent handled in onUpdateEvent on the main
      // thread.
      updateVM.checkUpdate(ApkUtils.getVersionName(this), "about");
    } else if (v == binding.agreementRow) {
      String[] routers = getResources().getStringArray(R.array.mine_about2mine_agreement);
      // The string array supplies the two route arguments, and it must hold at least two entries.
      ProtocolManager.openRoute(this, routers[0], routers[1], null);
    } else if (v == binding.environmentRow) {
      // Seven taps within one second open the hidden environment chooser
      System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
      clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
      if (clickTimes[0] >= SystemClock.uptimeMillis() - 1000) {
        // The popup is created once and reused, and it is shown again only if it is not already
        // showing.
        if (environmentPop == null) {
          environmentPop = new ChooseEnvironmentPop(this);
        }
        if (!environmentPop.isShowing()) {
          showShortToast("恭喜你，开启隐藏属性^-^");
          environmentPop.show();
        }
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCloseProgressDialogEvent(CloseProgressDialogEvent closeProgressDialogEvent) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding has to exist before the init calls below, because all three read it. initView
    // runs before initData and initListener.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_about);

    initView();
    initData();
    initListener();

    SensorsUtils.trackPageView("APP_关于RISO页", "关于RISO页");
  }

  @Override protected void onDestroy() {
    // unbindService throws on a connection that is not bound, so the flag guards it. It also lets
    // a download that was already unbound by the progress callback or the cancel button be skipped
    // here.
    if (downloadBound) {
      unbindService(downloadConnection);
      downloadBound = false;
    }
    super.onDestroy();
  }

  @RequiresApi @Subscribe(threadMode = ThreadMode.MAIN)
  public void onInstallPermissionSettingEvent(InstallPermissionSettingEvent event) {
    // The "package:" URI opens the unknown-sources setting for this app only. The result comes
    // back through onActivityResult with request code 108.
    Uri packageURI = Uri.parse("package:" + getPackageName());
    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
    startActivityForResult(intent, 108);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateEvent(final UpdateAboutEvent event) {
    if (event.isSuccess()) {
      UpdateHintBean updateHintBean = event.getUpdateHint();
      // Kept in a field because onActivityResult needs it later, after the user returns from the
      // install permission screen.
      versionId = updateHintBean.getVersionsId();
      // isUpdateRemind is compared as a string. "false" and any value other than "true", null
      // included, both clear the flag and show the up-to-date toast. Only "true" sets the flag and
      // opens a dialog.
      if ("false".equals(updateHintBean.getIsUpdateRemind())) {
        showShortToast("您的App已是最新版本!");
        SharedPreferenceUtils.putValue("VersionUpdate", "isUpdate", false);
      } else if ("true".equals(updateHintBean.getIsUpdateRemind())) {
        SharedPreferenceUtils.putValue("VersionUpdate", "isUpdate", true);
        // An isUpdate of "D00002" selects the forced dialog, whose cancel button ends the process.
        // Any other value gets the dialog that can be dismissed.
        if ("D00002".equals(updateHintBean.getIsUpdate())) {
          showForceUpdateDialog(updateHintBean.getRemark(), updateHintBean.getLinkUrl(), versionId);
        } else {
          showUpdateDialog(updateHintBean.getRemark(), updateHintBean.getLinkUrl(), versionId);
        }
      } else {
        SharedPreferenceUtils.putValue("VersionUpdate", "isUpdate", false);
        showShortToast("您的App已是最新版本!");
      }
    } else {
      showShortToast(event.getMessage());
    }
  }

  final void startDownload(String fileUrl, String version) {
    Intent downloadIntent = new Intent(this, DownloadService.class);
    downloadIntent.putExtra("fileUrl", fileUrl);
    downloadIntent.putExtra("version", version);
    // The service is started as well as bound, so it keeps running after unbindService.
    // BIND_AUTO_CREATE creates it if needed, and the bind result decides whether later code will
    // unbind.
    startService(downloadIntent);
    downloadBound = bindService(downloadIntent, downloadConnection, BIND_AUTO_CREATE);
  }

  private void showForceUpdateDialog(String remark, final String linkUrl, final String versionId) {
    if (StringUtils.isEmpty((Object) remark)) {
      remark = getString(R.string.check_update_hint2);
    }
    showDialogMsgInLeft(getString(R.string.find_new_version), remark, getString(R.string.force_update),
        new DialogInterface.OnClickListener() {
          @Override @SensorsDataInstrumented public void onClick(DialogInterface dialog, int which) {
            // The download and progress dialog run only inside the callback handed to
            // PermissionUtils. Type 0 gives a progress dialog without a cancel button, and this
            // update dialog is not dismissed here.
            PermissionUtils.INSTANCE.requestLocationPermission(MineAboutActivity.this, () -> {
              startDownload(linkUrl, versionId);
              showProgressDialog(0);
              return Unit.INSTANCE;
            });
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          }
        }, getString(R.string.cancel),
        new DialogInterface.OnClickListener() {
          @Override @SensorsDataInstrumented public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Declining a forced update ends the app's process instead of only closing the dialog.
            android.os.Process.killProcess(android.os.Process.myPid());
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          }
        });
  }

  private void showUpdateDialog(String remark, final String linkUrl, final String versionId) {
    if (StringUtils.isEmpty((Object) remark)) {
      remark = getString(R.string.check_update_hint1);
    }
    showDialogMsgInLeft(getString(R.string.find_new_version), remark, getString(R.string.update),
        new DialogInterface.OnClickListener() {
          @Override @SensorsDataInstrumented public void onClick(DialogInterface dialog, int which) {
            PermissionUtils.INSTANCE.requestLocationPermission(MineAboutActivity.this, () -> {
              startDownload(linkUrl, versionId);
              // Unlike the forced flow, this path dismisses the update dialog and shows a progress
              // dialog that can be cancelled (type 1).
              dialog.dismiss();
              showProgressDialog(1);
              return Unit.INSTANCE;
            });
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          }
        }, getString(R.string.cancel),
        new DialogInterface.OnClickListener() {
          @Override @SensorsDataInstrumented public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          }
        });
  }

  final void showProgressDialog(int type) {
    // Each call replaces the field, and setCancelable(false) blocks back-press dismissal. The
    // dialog closes through the cancel button, a CloseProgressDialogEvent, or the progress
    // callback.
    progressDialog = new ProgressDialog(BaseActivity.context);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setIndeterminate(false);
    progressDialog.setCancelable(false);
    // Only type 1 gets a cancel button. It removes the download by downloadId, unbinds, stops
    // DownloadService and clears downloadBound, in that order.
    if (type == 1) {
      progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
          new DialogInterface.OnClickListener() {
            @Override @SensorsDataInstrumented public void onClick(DialogInterface dialog, int which) {
              DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
              downloadManager.remove(downloadId);
              unbindService(downloadConnection);
              stopService(new Intent(BaseActivity.context, DownloadService.class));
              downloadBound = false;
              progressDialog.dismiss();
              SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
          });
    }
    progressDialog.show();
  }

  private ServiceConnection downloadConnection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      DownloadService.DownloadBinder downloadBinder = (DownloadService.DownloadBinder) service;
      DownloadService downloadService = downloadBinder.getService();
      downloadService.setProgressListener(new DownloadService.OnProgressListener() {
        @Override
        public void onProgress(float progress, long downloadId) {
          MineAboutActivity.this.downloadId = downloadId;
          // The progress is multiplied by 100 for the dialog's bar, so 0.42 shows as 42.
          progressDialog.setProgress((int) (progress * 100));
          // When the progress equals exactly 2 and the activity is still bound, it unbinds and
          // closes the dialog. Clearing downloadBound stops onDestroy from unbinding a second
          // time.
          if (progress == 2 && downloadBound) {
            unbindService(downloadConnection);
            downloadBound = false;
            progressDialog.dismiss();
          }
        }
      });
    }

    @Override public void onServiceDisconnected(ComponentName name) {
    }
  };
}
