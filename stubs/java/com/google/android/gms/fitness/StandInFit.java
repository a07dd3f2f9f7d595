package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Google Fit store of the device (play-services-fitness is served by no
 * registry): it holds the records (data type, end time, value) that a test gives it with
 * record(...), as the phone's sensors would, and answers the history reads from them. A daily
 * total is the sum of the day's records of that type (from local midnight), one data point, or
 * an empty data set when there are none; a read on a client that is not connected answers
 * SIGN_IN_REQUIRED.
 */
public final class StandInFit {

    private static final class Record {
        final DataType type;
        final long endMillis;
        final float value;

        Record(DataType type, long endMillis, float value) {
            this.type = type;
            this.endMillis = endMillis;
            this.value = value;
        }
    }

    private static final List<Record> RECORDS = new ArrayList<>();

    private StandInFit() {
    }

    /** A record of the device: value (steps, metres or kilocalories) of type, ended at endMillis. */
    public static synchronized void record(DataType type, long endMillis, float value) {
        RECORDS.add(new Record(type, endMillis, value));
    }

    public static synchronized void clear() {
        RECORDS.clear();
    }

    static synchronized DataSet dailyTotal(DataType type, long now) {
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(now);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        float total = 0;
        boolean any = false;
        for (Record record : RECORDS) {
            if (record.type == type && record.endMillis >= midnight.getTimeInMillis() && record.endMillis <= now) {
                total += record.value;
                any = true;
            }
        }
        List<DataPoint> points = new ArrayList<>();
        if (any) points.add(new DataPoint(type, midnight.getTimeInMillis(), now, total));
        return new DataSet(type, points);
    }

    static final class History implements HistoryApi {
        @Override
        public PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType) {
            DailyTotalResult result = client != null && client.isConnected()
                    ? new DailyTotalResult(Status.RESULT_SUCCESS, dailyTotal(dataType, System.currentTimeMillis()))
                    : new DailyTotalResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED), null);
            return new Done<>(result);
        }
    }

    /** A read that is done at once. */
    static final class Done<R extends com.google.android.gms.common.api.Result> extends PendingResult<R> {
        private final R result;
        private boolean canceled;

        Done(R result) {
            this.result = result;
        }

        @Override
        public R await() {
            return result;
        }

        @Override
        public R await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback) {
            if (!canceled) callback.onResult(result);
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
