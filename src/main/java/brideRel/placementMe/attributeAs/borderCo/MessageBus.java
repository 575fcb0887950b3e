/*
 * Gives the app one shared event bus. sendEvent packs an int code and a payload into a Message for
 * a Handler bound to the main looper. HandlerCallbackDispatcher later passes them to the listeners
 * that addListener and removeListener maintain, in the order they were added. Delivery is
 * therefore asynchronous and runs on the main thread, whichever thread sends.
 */
package brideRel.placementMe.attributeAs.borderCo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.seltenix.template.StringFog;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息总线类，用于实现应用程序内部的消息传递机制。
 * 该类采用发布-订阅模式，允许组件间的松耦合通信。
 * 使用单例模式确保全局唯一性，消息统一在主线程分发。
 *
 * @see MessageListener
 * @see Message
 */
public class MessageBus {
    // 日志标签
    private static final String logTag = "";

    // Handler实例，用于消息分发
    private Handler handler;
    // 消息监听器列表
    List<MessageListener> listeners;

    public static MessageBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 包内构造函数，初始化Handler实例。
     * 防止包外直接创建实例，确保单例模式的实现。
     */
    MessageBus() {
        if (handler == null)
            handler = new Handler(Looper.getMainLooper(), new HandlerCallbackDispatcher(this));
    }


    /**
     * Returns at once, and listeners get what and object later. obtainMessage takes a Message from
     * the platform pool instead of allocating a new one.
     */
    public void sendEvent(int what, Object object) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.obj = object;
            handler.sendMessage(msg);
        } else {
            Log.e(logTag, StringFog.decrypt(""));
        }
    }

    /**
     * 添加消息监听器。
     * 将监听器添加到监听器列表中，如果监听器已存在则不重复添加。
     */
    public boolean addListener(MessageListener listener) {
        // The list is created on first use, so before then removeListener returns false and
        // dispatch finds no listeners.
        if (listeners == null) {
            listeners = new ArrayList<MessageListener>();
        }
        if (listener == null) {
            Log.i(logTag, StringFog.decrypt(""));
            return false;
        }
        // A second registration of the same listener returns false, so addListener never lets one
        // listener receive the same event twice.
        if (listeners.contains(listener))
            return false;
        return listeners.add(listener);
    }

    /**
     * 移除消息监听器。
     * 当组件不再需要接收消息时，应调用此方法移除监听器，避免内存泄漏。
     */
    public boolean removeListener(MessageListener listener) {
        if (listener != null && listeners != null)
            return listeners.remove(listener);
        return false;
    }

}
