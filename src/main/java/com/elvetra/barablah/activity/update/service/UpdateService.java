/*
 * Downloads an APK from the URL passed in the "apk_url" extra, shows its progress in a custom
 * notification, and starts the system installer when the download ends. onStartCommand hands the
 * URL to an AsyncTask. Its doInBackground builds the notification, streams the HTTP body into a
 * file under APK_dir and calls publishProgress, and onProgressUpdate then redraws the
 * notification's RemoteViews on the main thread. When the copy loop ends, sendMsg(2) posts to a
 * main-thread Handler that calls installApk and stops the service. The notification, its builder,
 * its RemoteViews and the byte counters are fields shared by the task, the handler and
 * downloadFailed, and every notify or cancel uses the single NotificationID.
 */
package com.elvetra.barablah.activity.update.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.MainActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class UpdateService extends Service {

    /**
     * Content length reported by the server; -1 when the server sends none, in which case the bar
     * is shown as indeterminate.
     */
    private int fileSize;
    /**
     * Bytes written so far; reset to 0 at the start of each download and divided by fileSize to
     * derive the percentage.
     */
    int downLoadFileSize;
    /**
     * One ID shared by every notify call and by the cancel in installApk, so progress updates
     * replace a single notification rather than stacking new ones.
     */
    private final int NotificationID = 1000;
    private NotificationManager mNotificationManager =null;//消息通知
    private NotificationCompat.Builder builder;
    private Notification mNotification;
    /**
     * Name of the saved APK; the download writes to this name and the handler installs the same
     * path, so both must keep using this field.
     */
    private String app_name = "乐享学驾学员版.apk";
    private String APK_url = null;
    RemoteViews contentView;
    /**
     * Filled in by initAPKDir during onCreate, before any start command builds the target file
     * from it.
     */
    private String APK_dir = "";//保存路径


    public UpdateService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAPKDir();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra stops only this start request and tells the system not
        // to recreate the service for it.
        APK_url = intent == null ? null : intent.getStringExtra("apk_url");
        if (APK_url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Log.i("什么个情况1", APK_url);
        // Each accepted start launches its own Task, so the network and file work runs off the
        // main thread.
        new Task().execute(APK_url);

        Log.i("什么个情况", APK_url);
       // Returns the default start mode from Service.
       return super.onStartCommand(intent, flags, startId);
    }

    class Task extends AsyncTask<String, Integer, Object> {
        @Override
        protected Object doInBackground(String... urlStrings) {
            // Tapping the notification brings MainActivity up through this intent.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
            mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8.0 and later need a channel before a notification can be posted to it;
            // creating a channel whose ID already exists does not fail, so repeated downloads can
            // run this again.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("my_package_channel_1",
                        "my_package_channel", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("my_package_first_channel");
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});

                mNotificationManager.createNotificationChannel(notificationChannel);
                builder = new NotificationCompat.Builder(getApplicationContext(), "my_package_channel_1");
                builder.setContentTitle(getApplicationName())
                        .setSmallIcon(R.drawable.app_launcher)
                        .setContentText("正在下载,请稍后...")
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setTicker("正在下载新版本")
                        .setVibrate(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            } else {
                // Older releases take the alert level from setPriority instead of from a channel.
                builder = new NotificationCompat.Builder(getApplicationContext());
                builder.setContentTitle(getApplicationName())
                        .setSmallIcon(R.drawable.app_launcher)
                        .setContentText("正在下载,请稍后...")
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setTicker("正在下载新版本")
                        .setVibrate(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L})
                        .setPriority(Notification.PRIORITY_HIGH);
            }
            mNotification = new Notification();
            // The custom layout holds the progress bar and status text; later steps change it and
            // then call notify again with the same Notification so the shown one picks up the
            // change.
            contentView = new RemoteViews(getPackageName(), R.layout.update_item);
            builder.setContent(contentView);
            mNotification = builder.build();
            // Replaces the builder's flags so the many notify calls made for progress alert only
            // the first time.
            mNotification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
            mNotification.tickerText = "正在下载新版本";
            mNotificationManager.notify(NotificationID, mNotification);
            // The counters are reset for each task because the fields outlive a single download.
            fileSize = 0;
            downLoadFileSize = 0;
                    HttpURLConnection httpURLConnection = null;
                    try {
                        URL url = new URL(urlStrings[0]);
                        Log.i("什么个情况2", APK_url);
                        httpURLConnection = (HttpURLConnection) url.openConnection();
                        Log.i("什么个情况3", APK_url);
                        httpURLConnection.setConnectTimeout(4000);
                        Log.i("什么个情况4", APK_url);
                        Log.i("什么个情况5", APK_url);
                        // getContentLength connects if needed; -1 means the response carries no
                        // length.
                        fileSize = httpURLConnection.getContentLength();
                        Log.i("什么个情况6", APK_url);
                        Log.i("什么个情况7", APK_url);
                        InputStream inputStream = httpURLConnection.getInputStream();
                        Log.i("什么个情况8", APK_url);
                        File filePath = new File(APK_dir, app_name);

                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(filePath);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                            byte[] bytes = new byte[2048];
                            // A length of -1 posts one negative value, which onProgressUpdate
                            // draws as an indeterminate bar; the loop's percentages then come out
                            // negative and fall with each chunk, so they never pass the 1-point
                            // check.
                            if (fileSize <= 0) {
                                publishProgress(-1);
                            }
                            int length = -1;
                            Log.i("什么个情况3", APK_url) ;
                            while ((length = bufferedInputStream.read(bytes)) != -1) {
                                fileOutputStream.write(bytes, 0, length);

                                // Percentages before and after adding this chunk; e.g. with
                                // fileSize 1,000,000 and 8,192 bytes done, allSize is 0, and a
                                // 2,048-byte chunk makes 10,240 bytes and newAllSize 1, so one
                                // update is posted.
                                int allSize = (int) (((float) downLoadFileSize / (float) fileSize) * 100f);
                                downLoadFileSize +=length;
                                int newAllSize = (int) (((float) downLoadFileSize / (float) fileSize) * 100f);
                                // 进度每增加至少 1% 才刷新一次通知
                                if ((newAllSize-allSize)>=1) {
                                    // When the last chunk brings downLoadFileSize to fileSize the
                                    // value is exactly 100, which onProgressUpdate renders as the
                                    // finished state.
                                    publishProgress(newAllSize);
                                }
                            }


                            
                            Log.i("什么个情况4", APK_url);
                            // Reached only after the stream reports end of data; the handler runs
                            // the install on the main thread.
                            sendMsg(2);
                            mNotificationManager.notify(NotificationID, mNotification);
                            Log.i("什么个情况9", APK_url);
                            contentView.setTextViewText(R.id.textView4, "下载完成");

                            fileOutputStream.flush();
                            fileOutputStream.close();

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while writing marks the notification as failed and stops
                            // the service.
                            downloadFailed();
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Failures before the file is opened, such as a malformed URL or a connect
                        // timeout after 4000 ms, land here.
                        downloadFailed();
                    } finally {
                        if (httpURLConnection != null) {
                            // Runs on success and on failure, so the connection is released either
                            // way.
                            httpURLConnection.disconnect();
                        }
                    }

                    return null;
                }


        // 更新 UI
        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.i("进度", values[0]+"");

            // 100 shows the finished text and a full bar; any other value moves the bar, and a
            // negative one (unknown length) is clamped to 0 and drawn as indeterminate.
            if (values[0] == 100){
                contentView.setTextViewText(R.id.textView4, "下载完成");
                contentView.setProgressBar(R.id.content_view_progress, 100, 100, false);
                mNotificationManager.notify(NotificationID, mNotification);
            }else {
                contentView.setProgressBar(R.id.content_view_progress, 100, Math.max(values[0], 0), values[0] < 0);
                mNotificationManager.notify(NotificationID, mNotification);
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);


        }
    }

    /**
     * Picks external storage when it is mounted and the app's internal files directory otherwise,
     * appends the same sub-path in both cases, and creates the directory tree if it is not there
     * yet.
     */
    private void initAPKDir() {
        if (isHasSdcard()) {
            APK_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.elvetra.barablah/download/";
        } else {
            APK_dir = getApplicationContext().getFilesDir().getAbsolutePath() + "/Android/data/com.elvetra.barablah/download/";
        }
        File file = new File(APK_dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Called from the background thread; it sets the failure text on the shared RemoteViews,
     * re-posts the notification and stops the service.
     */
    private void downloadFailed() {
        contentView.setTextViewText(R.id.textView4, "下载失败");
        mNotificationManager.notify(NotificationID, mNotification);
        stopSelf();
    }

    /**
     * True only for MEDIA_MOUNTED; a read-only mount counts as no storage.
     */
    private boolean isHasSdcard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private String getPercent(int progress, int MaxProgress) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
        return decimalFormat.format((double) progress * 1.0 / (double) MaxProgress);
    }

    /**
     * Reads this package's label through PackageManager for use as the notification title.
     */
    private String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Posts the code to handler; only code 2 is acted on there.
     */
    private void sendMsg(int flag) {
        Message msg = new Message();
        msg.what = flag;
        handler.sendMessage(msg);
    }

    /**
     * Built with the no-argument Handler constructor while the service object is being
     * constructed, so it is tied to the main thread's Looper and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // 安装应用
                installApk(new File(APK_dir, app_name), UpdateService.this);
                stopSelf();
            }
        }
    };

    // 安装应用
    public void installApk(File appFile, Context context) {

        // Removes the progress notification before handing off to the installer.
        mNotificationManager.cancel(NotificationID);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the context passed in is a Service, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT>=24){
            Uri uri = FileProvider.getUriForFile(context, "com.elvetra.barablah.fileprovider", appFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.setDataAndType(uri,"application/vnd.android.package-archive");
        } else{
            intent.setDataAndType(Uri.fromFile(appFile),"application/vnd.android.package-archive");
        }
        context.startActivity(intent);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }
}
