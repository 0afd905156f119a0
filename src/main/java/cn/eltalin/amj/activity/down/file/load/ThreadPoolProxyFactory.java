/*
 * Lazily creates one shared fixed pool of three threads. It is synchronized so concurrent first
 * calls get the same instance, and extra tasks wait in its queue.
 */
package cn.eltalin.amj.activity.down.file.load;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载与删除文件用的线程池
 */
public class ThreadPoolProxyFactory {

    private static ExecutorService normalThreadPoolProxy;

    public static synchronized ExecutorService getNormalThreadPoolProxy() {
        if (normalThreadPoolProxy == null) {
            normalThreadPoolProxy = Executors.newFixedThreadPool(3);
        }
        return normalThreadPoolProxy;
    }
}
