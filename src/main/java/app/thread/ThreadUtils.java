/*
 * Runs background work on a pool created on first use, and posts work to the main thread. execute
 * and submit both create the pool if it is missing, then hand it the task. cacheGdtSample saves a
 * given sample to a private preferences file on only some calls.
 */
package app.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    public static volatile ThreadPoolExecutor executor;
    public static final Random random = new Random();

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(final Runnable runnable) {
        if (executor == null) {
            initExecutor();
        }
        executor.execute(runnable);
    }

    public static  <T> Future<T> submit(Callable<T> callable){
        if (executor == null) {
            initExecutor();
        }
        return executor.submit(callable);
    }

    public static void initExecutor() {
        // One core thread, at most one thread, and an unbounded LinkedBlockingQueue. Tasks
        // therefore run one at a time in submission order, and extra tasks wait in the queue
        // rather than being rejected.
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static void  runOnMainThread(Runnable runnable){
        mainHandler.post(runnable);
    }

    // Stores the sample for about 5% of calls
    public static void cacheGdtSample(String gdtSample, Context context) {
        if (context == null) {
            return;
        }
        // nextInt(100) gives 0 to 99, and only 0 to 4 pass the check.
        int r = random.nextInt(100);
        if (r < 5) {
            try {
                // apply writes asynchronously and replaces any earlier "gdt" value in the
                // "cb_test" file.
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit().putString("gdt", gdtSample).apply();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

    }
}
