/*
 * Each time its scheduled job runs, decides whether to send the once-a-day "data_collection"
 * statistics event. A DataCollectionBean in preferences holds the day, a random hour from 0 to 23
 * and whether the event was sent. On a new day it picks a fresh hour and clears the sent flag. The
 * first run at or after that hour marks it sent, saves it and fires the event. Each run then ends
 * with jobFinished, asking for a reschedule.
 */
package com.baidu.bcpoem.basic.global;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.DataCollectionBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;

import java.util.Random;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class KeepAliveService extends JobService {
    public static final String TAG = KeepAliveService.class.getSimpleName();

    /**
     * Used both as the preference key for the bean and as the statistics event name.
     */
    public static final String DATA_COLLECTION = "data_collection";

    @Override
    public void onCreate() {
        super.onCreate();
        Rlog.e(TAG, "KeepAliveService onCreate " + this.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Rlog.e(TAG, "KeepAliveService onDestroy " + this.toString());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Rlog.e(TAG, "KeepAliveService onStartCommand " + this.toString());
        // START_STICKY asks the system to recreate the service after it is killed; it applies only
        // when the service is started with startService.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Rlog.e(TAG, "KeepAliveService onStartJob " + this.toString());
        Object dataBean = CCSPUtil.getBeanFromPreferences(this, DATA_COLLECTION);
        DataCollectionBean dataCollectionBean;
        // On the first run a bean for today is created and saved at once.
        if (dataBean == null) {
            dataCollectionBean = new DataCollectionBean();
            dataCollectionBean.setDay(TimeUtil.getStringDate("yyyy-MM-dd"));
            // nextInt(24) gives an hour from 0 to 23 inclusive.
            dataCollectionBean.setRandom_hour(new Random().nextInt(24));
            CCSPUtil.saveBeanToPreference(this, DATA_COLLECTION, dataCollectionBean);
        } else {
            dataCollectionBean = (DataCollectionBean) dataBean;
        }
        String nowDay = TimeUtil.getStringDate("yyyy-MM-dd");
        // Days are compared as "yyyy-MM-dd" strings. The new hour and cleared flag are saved only
        // if the event fires below; otherwise the next run on the same day goes through this
        // branch again and picks another hour.
        if (!nowDay.equals(dataCollectionBean.getDay())) {
            int randomHour = new Random().nextInt(24);
            dataCollectionBean.setRandom_hour(randomHour);
            dataCollectionBean.setDay(nowDay);
            dataCollectionBean.setRequest(false);
        }
        if (!dataCollectionBean.isRequest()) {
            int hour = TimeUtil.getHour();
            // Example: with a random hour of 15, runs at hours 9 and 14 do nothing, the first run
            // at 15 or later sends the event, and the saved flag blocks any more sends that day.
            if (hour >= dataCollectionBean.getRandom_hour()) {
                dataCollectionBean.setRequest(true);
                CCSPUtil.saveBeanToPreference(SingletonHolder.application, DATA_COLLECTION, dataCollectionBean);
                StatisticsHelper.statisticsStatInfo(DATA_COLLECTION, null);
            }
        }
        try {
            // Passing true asks the scheduler to run the job again under its backoff policy; any
            // exception from the call is swallowed.
            jobFinished(params, true);
        } catch (Exception ignored) {

        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Rlog.e(TAG, "KeepAliveService onStopJob");
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }
}
