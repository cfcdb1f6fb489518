/*
 * Runs one network request within a total time budget and hands a single JSON result to a
 * ResultListener. Method a uses the default route, while method b first waits for c_2 to supply a
 * Network and then spends only the time that remains. The private worker builds the URL and body,
 * sends the request, and may retry once before converting the response. It turns any failure into
 * an error result instead of throwing. A timed task around the worker lets whichever comes first,
 * completion or timeout, deliver the result. A timeout also sets the shared flag b, which stops
 * the retry. The static bridges give the anonymous classes access to private members.
 */
package cn.com.chinatelecom.account.api.b;

import android.content.Context;
import android.net.Network;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.com.chinatelecom.account.api.d.f;
import cn.com.chinatelecom.account.api.d.g_2;
import cn.com.chinatelecom.account.api.d.h_2;
import cn.com.chinatelecom.account.api.d.j_2;

import org.json.JSONObject;

public final class a_2 {

	private static final String a = "";

	/**
	 * Set only by b(). The private a() releases it and does nothing while it is still null.
	 */
	private c_2 f_3;

	/**
	 * Read by the worker and written by the timeout, both while holding the lock on this instance.
	 * The only writer passes true, so once it is set, later requests on this instance skip the
	 * retry as well.
	 */
	private boolean b = false;

	private Context c;
	private String d;
	private String e;

	/**
	 * The context, appId and appKey are read back for the worker through the static accessors b, c
	 * and d.
	 */
	public a_2(Context context, String appId, String appKey) {
		this.c = context;
		this.d = appId;
		this.e = appKey;
	}

	/**
	 * dataChannel picks the pair of URL and body builders. When g_2.a() is non-null, it replaces a
	 * fixed part of the URL.
	 */
	private JSONObject a(Context context, String appId, String appKey, String requestTime, CtSetting ctSetting, Network network, String requestId, String channelTag, int dataChannel){
		JSONObject result;
		try{
			long diff = cn.com.chinatelecom.account.api.d.a_2.a(context);
			String gpmUrl;
			String gpmBody;
			if(dataChannel == cn.com.chinatelecom.account.api.a_2.d){
				gpmUrl = g_2.l(context);
				gpmBody = h_2.a(context, appId, appKey, requestTime, diff, "");
			}else{
				gpmUrl = h_2.b();
				gpmBody = h_2.b(context, appId, appKey, requestTime, diff, "");
			}
			if(g_2.a()!=null){
				gpmUrl = gpmUrl.replace(cn.com.chinatelecom.account.api.a.d_2.a(cn.com.chinatelecom.account.api.d.b_2.f), g_2.a());
			}
			JSONObject gpmJsonObj = new JSONObject(gpmBody);
			String gpmUUID = gpmJsonObj.optString("");
			String eventID = gpmJsonObj.optString("");
			cn.com.chinatelecom.account.api.c.g_2.a_2 builder = new cn.com.chinatelecom.account.api.c.g_2.a_2();
			builder.a(channelTag);
			byte[] urlPart = cn.com.chinatelecom.account.api.d.b_2.f;
			builder.a(false, cn.com.chinatelecom.account.api.c.c_2.a(), cn.com.chinatelecom.account.api.a.d_2.a(urlPart));
			builder.b(requestId);
			builder.a(network);
			builder.a(CtSetting.getConnTimeout(ctSetting));
			builder.b(CtSetting.getReadTimeout(ctSetting));
			cn.com.chinatelecom.account.api.c.g_2 reqOpt = builder.a();

			cn.com.chinatelecom.account.api.c.e_2 httpWrapper = new cn.com.chinatelecom.account.api.c.b_2(context);
			cn.com.chinatelecom.account.api.c.h_2 response = httpWrapper.a(gpmUrl, gpmUUID, 1, reqOpt, true);
			// The flag is read under the lock that timeout() uses to set it. This way a request
			// that has already timed out does not start a second attempt.
			if(response.d){
				boolean isCancelled;
				synchronized (this) {
					isCancelled = this.b;
				}
				// 未超时则重试
				if(!isCancelled){
					// The retry rebuilds the options with builder.a(true) and an empty second
					// triple, and it goes to the URL from h_2.a(). Part of that URL is swapped
					// when response.e is "2".
					reqOpt = builder.a(true).a(false, "", "").a();
					String gpmUrlRetry = h_2.a();
					if(response.e.equals("2")){
						gpmUrlRetry = gpmUrlRetry.replace(cn.com.chinatelecom.account.api.a.d_2.a(urlPart),
								cn.com.chinatelecom.account.api.a.d_2.a(cn.com.chinatelecom.account.api.d.b_2.g));
					}

					// 重试1次
					response = httpWrapper.a(gpmUrlRetry, gpmUUID, 1, reqOpt, false);
					f.a(requestId)
							.b(1)
							.b(g_2.f(context));
				}
			}
			result = cn.com.chinatelecom.account.api.d.a_2.a(context, response, eventID, network, true, requestId);
			f.b(requestId, result, gpmUUID);
		}catch(Throwable e){
			result = j_2.f();
			f.a(requestId)
					.g(e.getMessage() + "")
					.b(g_2.f(context))
					.a(80102)
					.e(cn.com.chinatelecom.account.api.a.d_2.a(j_2.k));
			CtAuth.warn(a, "GPM Throwable", e);
		}
		return result;
	}

	private void a(){
		if(f_3 != null){
			f_3.a();
		}
	}

	/**
	 * Completes the record for requestId with f.c and calls the listener directly on the current
	 * thread. The success path instead goes through CtAuth.postResultOnMainThread.
	 */
	private void a(int errcode, String message, String requestId, long spendTime, String extra, ResultListener listener){
		f.a(requestId).a(errcode).e(message).b(spendTime).g(extra).b(g_2.f(c));
		f.c(requestId);

		String error = j_2.a(errcode, message, requestId);
		if(listener != null){
			listener.onResult(error);
		}
	}

	/**
	 * The isCompleted check, made under the task's lock, lets only one of runTask or timeout
	 * deliver a result. If the worker finishes after the timeout, its result is dropped. A
	 * non-null network means the call came from b(), so f_3 is released on both paths.
	 */
	private void a(final String requestTime, final CtSetting ctSetting,
							  final Network network, final ResultListener listener, long timeout, final String requestId, final String channelTag, final int dataChannel) {

		new d_2().a(new e_2(timeout) {
			@Override
			public void runTask() {
				a_2 task = a_2.this;
				JSONObject data = a_2.a(task, a_2.b(task), a_2.c(a_2.this), a_2.d(a_2.this), requestTime, ctSetting, network, requestId, channelTag, dataChannel);
				synchronized (this) {
					if(!this.isCompleted()){//检测是否超时
						this.setCompleted(true);
						this.removeTimeoutTask();
						CtAuth.postResultOnMainThread(requestId, data, listener);
					}
				}
				if(network != null){
					a_2.a(a_2.this);
				}
			}

			@Override
			public void timeout() {
				// The cancelled flag is set before completion is checked, so a worker that is
				// still running skips its retry. The reported spend time is 0.
				super.timeout();
				synchronized (a_2.this) {
					a_2.a(a_2.this, true);//设置请求为超时
				}
				synchronized (this) {
					if(!isCompleted()) {
						setCompleted(true);
						a_2.a(a_2.this, 80000, cn.com.chinatelecom.account.api.a.d_2.a(j_2.a), requestId, 0L, "", listener);
					}
				}
				if(network != null){
					a_2.a(a_2.this);
				}
			}
		});
	}

	/**
	 * The default-route path passes a null network, so nothing is released afterwards.
	 */
	public void a(final String requestTime, final CtSetting ctSetting, final int dataChannel, final ResultListener listener){
		int totalTimeout = CtSetting.getTotalTimeout(ctSetting);
        String requestId = cn.com.chinatelecom.account.api.d.d_2.a();
        String clientInfo = cn.com.chinatelecom.account.api.d.d_2.a(c);
        String channelTag = cn.com.chinatelecom.account.api.d.a_2.a(dataChannel);

        f.a(requestId).a(clientInfo).c(channelTag).b(g_2.e(c)).f(g_2.i(c));

        a(requestTime, ctSetting, null, listener, totalTimeout, requestId, channelTag, dataChannel);
	}

	public void b(final String requestTime, final CtSetting ctSetting, final int dataChannel, final ResultListener listener){
		final int totalTimeout = CtSetting.getTotalTimeout(ctSetting);
        final String requestId = cn.com.chinatelecom.account.api.d.d_2.a();
        String clientInfo = cn.com.chinatelecom.account.api.d.d_2.a(this.c);
        final String channelTag = cn.com.chinatelecom.account.api.d.a_2.a(dataChannel);

        f.a(requestId).a(clientInfo).c(channelTag).b("BOTH").f(g_2.i(this.c));

        (f_3 = new c_2(this.c)).a(new b_2() {
            @Override
            public void a(Network network, long elapsedTime) {
                // The budget left after waiting for the network must be more than 100. For
                // example, a total of 5000 with 1200 elapsed leaves 3800, and the request runs.
                // With 4950 elapsed only 50 are left, so f_3 is released and the j_2.c() result is
                // posted instead.
                long remainingTimeout = totalTimeout - elapsedTime;
                if (remainingTimeout > 100L) {
                    a_2.a(a_2.this, requestTime, ctSetting, network, listener, remainingTimeout, requestId, channelTag, dataChannel);
                } else {
                    a_2.a(a_2.this); // 取消待定任务
                    CtAuth.postResultOnMainThread(requestId, j_2.c(), listener);
                }
                cn.com.chinatelecom.account.api.d.f.a(requestId).b(elapsedTime);
            }

            @Override
            public void a() {
                // Reports code 80800 with a fixed spend time of 2500. The other callback below
                // reports 80801 with its measured time.
                a_2.a(a_2.this);
                a_2.a(a_2.this, 80800, cn.com.chinatelecom.account.api.a.d_2.a(j_2.o), requestId, 2500L, "", listener);
            }

            @Override
            public void a(long spendTime) {
                a_2.a(a_2.this);
                a_2.a(a_2.this, 80801, cn.com.chinatelecom.account.api.a.d_2.a(j_2.p), requestId, spendTime, "", listener);
            }
        });
	}

	/**
	 * These static bridges let the anonymous inner classes reach the private worker, the private
	 * fields and the cancelled flag.
	 */
	public static void a(a_2 task, String requestTime, CtSetting ctSetting,
						 Network network, ResultListener listener, long timeout, String requestId, String channelTag, int dataChannel){
		task.a(requestTime, ctSetting, network, listener, timeout, requestId, channelTag, dataChannel);
	}

	public static JSONObject a(a_2 task, Context context, String appId, String appKey, String requestTime, CtSetting ctSetting, Network network, String requestId, String channelTag, int dataChannel){
		return task.a(context, appId, appKey, requestTime, ctSetting, network, requestId, channelTag, dataChannel);
	}

	public static void a(a_2 task){
		task.a();
	}
	public static void a(a_2 task, int errcode, String message, String requestId, long spendTime, String extra, ResultListener listener){
		task.a(errcode, message, requestId, spendTime, extra, listener);
	}
	public static Context b(a_2 task){
		return task.c;
	}
	public static String c(a_2 task){
		return task.d;
	}
	public static boolean a(a_2 task, boolean cancelled){
		task.b = cancelled;
		return cancelled;
	}
	public static String d(a_2 task){
		return task.e;
	}
}
