/*
 * Maps packet headers, by service and command id, to the Response class to build, an optional
 * handler and an optional priority; subclasses fill these maps through registerHandlers and
 * registerResponses. Registration runs once per instance through ensureRegistered, which both the
 * constructor and getInstance call. A failure leaves the flag false, so the next getInstance call
 * retries. getInstance keeps one ResponseFactoryPush and one ResponseFactoryUI, each created
 * lazily under a class lock. Lookups combine the header's service and command into one int key and
 * read the three sparse arrays.
 */
package com.qiyukf.nimlib.biz.handler;

import android.util.SparseArray;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.unicorn.analytics.Analytics;

public abstract class ResponseFactory {

    /**
     * Set only after both registration steps finish without throwing.
     */
    private boolean registered = false;

    private SparseArray<Class<? extends Response>> mResponses = new SparseArray<>();
    private SparseArray<Integer> mPriorities = new SparseArray<>();
    private SparseArray<BaseResponseHandler> mHandlers = new SparseArray<>();

    /**
     * Lazily created singletons, one for each value of the push flag.
     */
    private static ResponseFactory uiIns;
    private static ResponseFactory pushIns;

    private void ensureRegistered() {
        if (registered) {
            return;
        }
        try {
            registerHandlers();
            registerResponses();
            registered = true;
        } catch (Throwable t) {
            NimLog.i("RF", "register handlers error");
            Analytics.exception(t);
            t.printStackTrace();
        }
    }

    public static ResponseFactory getInstance(boolean push) {
        if ((push ? pushIns : uiIns) == null) {
            synchronized (ResponseFactory.class) {
                if ((push ? pushIns : uiIns) == null) {
                    if (push) {
                        pushIns = new ResponseFactoryPush();
                    } else {
                        uiIns = new ResponseFactoryUI();
                    }
                }
            }
        }
        ResponseFactory instance = (push ? pushIns : uiIns);
        instance.ensureRegistered();
        return instance;
    }

    public ResponseFactory() {
        ensureRegistered();
    }

    /**
     * 子类实现此方法, 将响应类注册到工厂中, 以便工厂能根据PacketHeader值创建Response对象
     */

    public abstract void registerResponses();

    /**
     * 子类实现此方法, 子类可继承BaseResponseHandler类来自定义Handler
     */

    public abstract void registerHandlers();

    /**
     * 确认此记录是否注册过
     * @param packetHeader 信包头
     * @return boolean
     */

    public boolean registered(PacketHeader packetHeader) {
        if (packetHeader == null) {
            return false;
        }
        int i = mResponses.indexOfKey(key(packetHeader));
        // Only the response class map is checked, so a key that has only a handler or a priority
        // does not count as registered.
        return i < 0 ? false : true;
    }

    /**
     * 创建记录对象
     * @param packetHeader 信包头
     * @return 对应的Response实例, 若不存在对应的Response实例就返回null
     */

    public Response newResponse(PacketHeader packetHeader) {
        Class<? extends Response> responseClz = queryResponseClass(packetHeader);
        if (responseClz == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; failures are logged and null is
            // returned.
            return responseClz.newInstance();
        } catch (InstantiationException e) {
            NimLog.e("ResponseFactory", "newResponse is error", e);
        } catch (IllegalAccessException e) {
            NimLog.e("ResponseFactory", "newResponse is error", e);
        }
        return null;
    }

    private static int key(byte service, byte command) {
        // Service goes in bits 16 and up, command in the low bits; for service 3 and command 5 the
        // key is 3 << 16 | 5 = 196613.
        return service << 16 | command;
    }

    private static int key(PacketHeader packetHeader) {
        return key(packetHeader.getServiceId(), packetHeader.getCommandId());
    }

    /**
     * 注册记录和对应的Handler
     * @param res Class
     * @param handler BaseResponseHandler
     */

    public void registerHandler(Class<? extends Response> res, BaseResponseHandler handler) {
        ResponseID annotation = res.getAnnotation(ResponseID.class);
        if (annotation == null) {
            return;
        }
        byte service = annotation.service();
        String[] commands = annotation.command();
        if (commands == null || commands.length == 0) {
            return;
        }

        for (String s : commands) {
            // Each command string is the command id, optionally followed by # and a priority:
            // "5#2" registers command 5 with priority 2, while "5" sets no priority.
            String[] infos = s.split("#");
            if (infos == null || infos.length == 0) {
                continue;
            }
            // A non-numeric or out-of-range command throws NumberFormatException, which
            // ensureRegistered catches.
            byte command = Byte.parseByte(infos[0]);
            if (infos.length >= 2) {
                int priority = Integer.parseInt(infos[1]);
                mPriorities.append(key(service, command), priority);
            }
            // append, like put, replaces an existing entry for the same key; a null handler leaves
            // any earlier handler for that key in place.
            mResponses.append(key(service, command), res);
            if (handler != null) {
                mHandlers.append(key(service, command), handler);
            }
        }
    }

    /**
     * Same parsing as registerHandler, but only the class and priority are stored and handlers are
     * left untouched.
     */
    public void registerResponse(Class<? extends Response> res) {

        ResponseID annotation = res.getAnnotation(ResponseID.class);
        if (annotation == null) {
            return;
        }
        byte service = annotation.service();
        String[] commands = annotation.command();
        if (commands == null || commands.length == 0) {
            return;
        }

        for (String s : commands) {
            String[] infos = s.split("#");
            if (infos == null || infos.length == 0) {
                continue;
            }
            byte command = Byte.parseByte(infos[0]);
            if (infos.length >= 2) {
                int priority = Integer.parseInt(infos[1]);
                mPriorities.put(key(service, command), priority);
            }
            mResponses.put(key(service, command), res);
        }
    }

    /**
     * 获取记录类对象
     * @param packetHeader 信包头
     * @return Class<? extends Response> 记录类型
     */

    public Class<? extends Response> queryResponseClass(PacketHeader packetHeader) {
        if (packetHeader == null || mResponses == null) {
            return null;
        }
        // Returns null for a key with no registered class.
        return mResponses.get(key(packetHeader));
    }

    /**
     * 根据记录获取相应的Handler
     * @param packetHeader 记录
     * @return Handler
     */

    public BaseResponseHandler queryResponseHandler(PacketHeader packetHeader) {
        if (packetHeader == null || mHandlers == null) {
            return null;
        }
        return mHandlers.get(key(packetHeader));
    }

    /**
     * Returns null when the command string had no # priority part or the key is unregistered.
     */
    public Integer queryResponsePriority(PacketHeader packetHeader) {
        if (packetHeader == null || mPriorities == null) {
            return null;
        }
        return mPriorities.get(key(packetHeader));
    }
}
