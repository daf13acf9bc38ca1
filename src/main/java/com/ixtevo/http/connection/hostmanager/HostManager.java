/*
 * Keeps a pool of HostBean entries and the index of the one in use, which get() returns to request
 * builders. The pool is loaded from HostCache by initHostManager, falling back to the built-in
 * release pair. syncHostListOnline can replace the pool with a list fetched online. connectFail
 * counts failures and, once the count passes three, advances to the next host and saves the new
 * index. In single-host mode one pinned host is returned without locking, and updates and failover
 * are ignored.
 */
package com.ixtevo.http.connection.hostmanager;

import android.content.Context;

import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class HostManager {

    private boolean singleHost;
    private HostCache hostCache;
    private List<HostBean> hostPool = new ArrayList<>();
    private int connectFailTime = 0;
    /**
     * Position in hostPool of the host in use. Outside single-host mode it is guarded by lock.
     */
    private int hostIndex;

    private static HostManager instance;

    public static HostManager getInstance() {
        if (instance == null) {
            instance = new HostManager();
        }
        return instance;
    }

    public void setSingleHost(boolean singleHost) {
        this.singleHost = singleHost;
    }

    /**
     * 仅仅设置当前的地址
     *
     * @param host 为null，取消单一地址
     */
    public void setHostOnly(HostBean host) {
        // The pool is emptied in both branches. After a null host, it is only refilled if
        // initHostManager has already created hostCache; otherwise it stays empty until that call.
        hostPool.clear();
        if (host != null) {
            setSingleHost(true);
            hostPool.add(host);
        } else {
            setSingleHost(false);
            if (hostCache != null) {
                initHostListFromLocal();
            }
        }
    }

    /**
     * Guards hostPool, hostIndex and connectFailTime.
     */
    private ReentrantLock lock = new ReentrantLock();

    /**
     * 获取到当前使用的主机地址
     */
    public HostBean get() {
        if (singleHost) {
            return hostPool.get(0);
        }
        lock.lock();
        try {
            // An index left beyond the pool is reset to 0. For example, a saved index of 1 with a
            // one-entry list falls back to 0. An empty pool still throws IndexOutOfBoundsException
            // on the next line.
            if (hostIndex >= hostPool.size()) {
                LogUtils.e("host index 发生错误");
                hostIndex = 0;
            }
            return hostPool.get(hostIndex);
        } finally {
            lock.unlock();
        }

    }

    /**
     * 从本地获取主机地址
     */
    private void initHostListFromLocal() {
        LogUtils.i("当前没有主机地址，需要在本地获取");
        List<HostBean> list = hostCache.getHostList();
        if (list == null || list.isEmpty()) {
            LogUtils.i("当前本地没有缓存主机地址，将使用配置的两套地址");
            updateHostPool(HostBean.buildReleaseHost(), 0);
        } else {
            LogUtils.i("获取到本地存储的地址");
            // Restores the saved index together with the cached list, so the host chosen before a
            // restart is kept.
            updateHostPool(list, hostCache.getIndex());
        }
    }

    /**
     * 跟新地址池
     *
     * @param list 配置的host地址
     */
    private void updateHostPool(List<HostBean> list, int oldIndex) {
        // While pinned, pool updates are dropped, so an online sync cannot replace the pinned
        // host.
        if (singleHost) {
            return;
        }
        lock.lock();

        if (hostPool == null) {
            hostPool = new ArrayList<>();
        }
        hostPool.clear();

        hostPool.addAll(list);
        // oldIndex is not range-checked here; get() corrects it if it is out of range.
        hostIndex = oldIndex;
        lock.unlock();
    }

    /**
     * 初始化地址池
     */
    public void initHostManager(Context context) {
        hostCache = new HostCache(context);
        initHostListFromLocal();
        LogUtils.i("subscribeHttpRequest");
    }

    public boolean isTestHost() {
        return get().equals(HostBean.buildTest());
    }

    public void syncHostListOnline(ObservableWrapper<List<HostBean>> observableWrapper) {
        observableWrapper.subscribeHttpRequest(new NetRxCallback<List<HostBean>>() {
            @Override
            public void accept(List<HostBean> list) throws Exception {
                hostCache.saveHost(list);
                // The fetched list is saved and used from index 0; the saved index is not updated
                // here.
                updateHostPool(list, 0);

                LogUtils.i("已联网更新至最新的主机列表");
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    /**
     * 链接失败处理
     */
    public void connectFail() {
        if (singleHost) {
            return;
        }
        lock.lock();
        connectFailTime++;
        // The switch happens on the fourth failure counted since the last reset. With two hosts,
        // index 1 wraps to 0. The counter then restarts at zero.
        if (connectFailTime > 3) {
            hostIndex++;
            if (hostIndex >= hostPool.size()) {
                hostIndex = 0;
            }
            hostCache.saveIndex(hostIndex);
            connectFailTime = 0;
        }
        LogUtils.i("连接错误，当前错误次数：" + connectFailTime);

        lock.unlock();
    }

    /**
     * Clears the count, so failures only build toward a switch between resets.
     */
    public void resetConnectFailTime() {
        if (singleHost) {
            return;
        }
        lock.lock();
        connectFailTime = 0;
        lock.unlock();
    }
}
