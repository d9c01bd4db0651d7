/*
 * Downloads a versioned APK through the system DownloadManager, reports progress to a bound client
 * and starts the package installer. onStartCommand reads the fileUrl and version extras; if the
 * APK already exists on external storage it installs at once and stops, otherwise it registers a
 * completion receiver and calls startDownload. startDownload enqueues the request and watches the
 * downloads provider with a ContentObserver, whose changes start a 300 ms poll; each poll queries
 * bytes and status and posts them to progressHandler, which hands a fraction to the
 * OnProgressListener a client sets through DownloadBinder. release, the unregister helpers and
 * onDestroy undo that wiring.
 */
package com.prinotix.riso.common.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.prinotix.riso.common.event.CloseProgressDialogEvent;
import com.prinotix.riso.common.event.InstallPermissionSettingEvent;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.log.Logger;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service{
    /**
     * Created in onCreate and returned to every bind, letting clients reach this instance and set
     * the listener.
     */
    private DownloadBinder binder;
    private DownloadManager downloadManager;
    private DownloadChangeObserver changeObserver;
    private BroadcastReceiver downloadReceiver;
    /**
     * Single-thread scheduler created by each new DownloadChangeObserver and shut down by release.
     */
    private ScheduledExecutorService scheduler;
    private OnProgressListener progressListener;//进度监听

    //当前的下载任务的id
    private long downloadId;

    /**
     * 关闭线程池并清除Handler的消息
     */
    private void release(){
        //关闭线程池
        if (scheduler != null && !scheduler.isShutdown()){
            // shutdown lets a running poll finish but accepts no new tasks.
            scheduler.shutdown();
        }
        // Passing null removes every pending message and callback, so no late progress reaches the
        // listener.
        if (this.progressHandler != null){
            //Handler取消所有的消息和回调
            this.progressHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * 根据版本号安装已下载的apk
     */
    public static void installVersion( Context context, String version) {
        // Uses the same folder and name pattern as onStartCommand and startDownload, with the
        // version inserted into the file name.
        String apkName = String.format("Riso-%s.apk",version);
        File apkFile = new File(Environment.getExternalStorageDirectory()+String.format("/%s/%s",
                "RISO/Apk/",apkName));
        //下载到本地目录后的安装
        if(apkFile.exists()){
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From Android N a FileProvider content URI is used instead of a file URI, with
                // read access granted to the app that handles the intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Starts the installer only if some activity resolves the intent; otherwise
                // nothing happens and no error is shown.
                if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    context.startActivity(intent);
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }

    }

    /**
     * Runs on the scheduler thread; updateProgress passes its result to progressHandler, whose
     * looper is the thread that created the service.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
    /**
     * 接收下载进度并回调进度监听
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (progressListener == null)
                return;
            // Only what == 1, the code updateProgress sends, is handled.
            final int msgToWhat = 1;
            if (msgToWhat == msg.what) {
                //从消息中获取已经下载的数据长度和总长度
                if(msg.arg1 >=0 && msg.arg2>0){
                    // arg1 is bytes so far and arg2 total bytes; the -1 defaults from
                    // queryProgress and an unknown total are skipped. Example: 512000 of 2048000
                    // reports 0.25.
                    progressListener.onProgress(msg.arg1 / (float) msg.arg2,downloadId);
                    Logger.debug("Riso====","监听回调设置参数"+msg.arg1 / (float) msg.arg2);
                }

            }
        }
    };
    public void setProgressListener(OnProgressListener progressListener){
        this.progressListener = progressListener;
    }
    private void startDownload(String fileUrl,String version){
        // 1. 获取DownloadManager对象
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // Constructing the observer also creates a fresh scheduler, replacing any earlier
        // reference.
        changeObserver = new DownloadChangeObserver();
        registerObserver();

        // 2. 设置DownloadManager下载参数
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
        request.setMimeType("application/vnd.android.package-archive");
        // Saves to the public external folder and versioned file name that onStartCommand checks
        // before downloading.
        request.setDestinationInExternalPublicDir(String.format("%s", "RISO/Apk/"),
                String.format("Riso-%s.apk",version));
        //不显示下载通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

        request.setVisibleInDownloadsUi(false);
        // The id is kept for progress queries and for onDownloadComplete; a new enqueue overwrites
        // it.
        downloadId = downloadManager.enqueue(request);
        Logger.debug("Riso====","downloadId=="+downloadId);
    }
    /**
     * 根据downloadId查询下载状态
     */
    private int[] queryProgress(long downloadId) {
        // Defaults are -1 bytes, -1 total and status 0, returned as they are when no row matches.
        int[] bytesAndStatus = new int[]{-1,-1,0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The cursor is closed in finally even if a column lookup throws.
            if (c != null) c.close();
        }
        Logger.debug("Riso====","下载状态=="+bytesAndStatus.toString());
        return bytesAndStatus;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }

    @Override
    public void onDestroy() {
        // Clearing the listener makes any message still delivered return early in handleMessage.
        if (progressListener != null){
            progressListener = null;
        }
        //释放handler资源，释放线程池
        release();
        //注销广播
        if (downloadReceiver != null) {
            // Guarded because unregistering a receiver that was never registered throws.
            unregisterReceiver(downloadReceiver);
        }
        //注销监听
        unregisterObserver();

        Logger.debug("Riso====","服务销毁");
        super.onDestroy();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Missing extras or an empty URL stop the service right away; START_STICKY still lets the
        // system restart it later with a null intent, which lands back in this branch.
        if (intent == null || intent.getExtras() == null){
            stopSelf();
            return START_STICKY;
        }
        final String fileUrl = intent.getExtras().getString("fileUrl");
        String version = intent.getExtras().getString("version");
        if (TextUtils.isEmpty(fileUrl)){
            stopSelf();
            return START_STICKY;
        }
        // A null version still formats, giving a name containing the text null.
        String apkName = String.format("Riso-%s.apk",version);
        File apkFile = new File(Environment.getExternalStorageDirectory()+String.format("/%s/%s",
                "RISO/Apk/",apkName));
        //下载到本地目录后的安装
        if (apkFile.exists()){
            // Launches the installer with BaseActivity.context, then posts
            // CloseProgressDialogEvent on the default EventBus since no download follows.
            installApk(BaseActivity.context, apkFile);
            EventBus.getDefault().post(new CloseProgressDialogEvent());
            stopSelf();
        }else {
            // Tears down any receiver, observer and poll from an earlier start before wiring a new
            // download, so repeated starts do not stack receivers.
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
            unregisterObserver();
            release();
            // 接收下载完成
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    // 安装Apk
                    onDownloadComplete(context, apkFile);
                    // 2 lies outside the 0 to 1 fractions from handleMessage and marks the end for
                    // the listener, whatever the download status was.
                    if (progressListener != null){
                        progressListener.onProgress(2, downloadId);
                    }
                    stopSelf();
                }
            };
            // Registered before the download is enqueued, so the completion broadcast cannot
            // arrive before a receiver exists.
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            startDownload(fileUrl,version);
        }

        return START_STICKY;

    }


    private void onDownloadComplete(Context context,File apkFile){
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // Looks up the stored downloadId, not the id carried by the broadcast.
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            switch (c.getInt(columnIndex)) {
                // Paused, pending and running fall through to break and do nothing.
                case DownloadManager.STATUS_PAUSED:

                case DownloadManager.STATUS_PENDING:

                case DownloadManager.STATUS_RUNNING:

                    break;

                // Only a successful status triggers installation.
                case DownloadManager.STATUS_SUCCESSFUL:

                    installApk(context,apkFile);

                    break;

                // A failure shows a short toast; the receiver still reports 2 and stops the
                // service.
                case DownloadManager.STATUS_FAILED:

                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();

                    break;

            }

        }

        c.close();
    }


    /**
     * 监听下载进度
     */
    private class DownloadChangeObserver extends ContentObserver{
        /**
         * The handler passed to super makes onChange run on the progressHandler thread.
         */
        public DownloadChangeObserver() {
            super(progressHandler);
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        /**
         * Each change notification schedules another 300 ms task on the same scheduler, starting
         * at once.
         */
        @Override
        public void onChange(final boolean selfChange) {
            //创建了只有一个线程的线程池，下载进度，每300毫秒回调一次
            scheduler.scheduleAtFixedRate(progressTask, 0, 300, TimeUnit.MILLISECONDS);
        }
    }
    /**
     * progress is a 0 to 1 fraction while running and 2 after completion; downloadId identifies
     * the DownloadManager task.
     */
    public interface OnProgressListener {
        void onProgress(float progress, long downloadId);
    }
    /**
     * 注册数据库的观察者
     */
    private void registerObserver() {
        // Registered on the downloads provider without descendants; a null observer is skipped.
        if (changeObserver != null){
            getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), false,
                    changeObserver);
        }
    }
    /**
     * 取消数据库的观察者
     */
    private void unregisterObserver(){
        // Skipped when no download was started, since changeObserver is then still null.
        if (changeObserver != null){
            getContentResolver().unregisterContentObserver(changeObserver);
        }
    }
    /**
     * 查询下载进度并发送给Handler
     */
    private void updateProgress(){
        //下载进度
        final int[] bytesAndStatus = queryProgress(downloadId);
        Logger.debug("Riso====","进入更新线程");
        // The message carries bytes in arg1, total in arg2 and the boxed status as obj; what 1
        // matches handleMessage.
        progressHandler.sendMessage(progressHandler.obtainMessage(1, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));

    }


    /**
     * 安装apk
     */
    public void installApk(Context cxt, File apkFile) {
        if (apkFile == null)
            return;
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FLAG_ACTIVITY_NEW_TASK lets the installer start from a non-activity context such
                // as this service.
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri contentUri = FileProvider.getUriForFile(cxt, cxt.getPackageName() + ".fileprovider", apkFile);
                installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // On Android O and later, without the install-unknown-apps permission it posts
                // InstallPermissionSettingEvent and returns without installing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !cxt.getPackageManager().canRequestPackageInstalls()) {
                    //申请没有安装包许可权
                    EventBus.getDefault().post(new InstallPermissionSettingEvent());
                    return;
                }
            } else {
                installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (cxt.getPackageManager().queryIntentActivities(installIntent, 0).size() > 0) {
                cxt.startActivity(installIntent);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Bound clients call getService to reach this instance, for example to set the progress
     * listener.
     */
    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }
}
