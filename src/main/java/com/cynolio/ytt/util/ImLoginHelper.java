/*
 * Logs a user into the Tencent IM SDK. The two-argument login retries on error through a static
 * counter shared by all calls. The three-argument form hands the caller's callback straight to the
 * SDK, with no retry.
 */
package com.cynolio.ytt.util;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

public class ImLoginHelper {
	private static int retryCount = 3;

	public static void login(final String id, final String userSig) {

		LogUtil.debug("id:" + id);
		TIMUser user = new TIMUser();
		user.setAccountType(String.valueOf(13702));
		user.setAppIdAt3rd(String.valueOf(1400034431));
		user.setIdentifier(id);
		TIMManager.getInstance().login(
				1400034431,
				user,
				userSig,
				new TIMCallBack() {
					@Override
					public void onError(int code, String errmsg) {
						LogUtil.debug("云通讯IM登录失败. code: " + code + " errmsg: " + errmsg);
						// Allows up to three retries. Each error while the counter is above zero
						// calls login again and decrements the counter. Once it reaches zero, the
						// counter resets to 3 and no further attempt is made.
						if (retryCount > 0) {
							login(id, userSig);
							retryCount--;
						} else {
							retryCount = 3;
						}
					}

					@Override
					public void onSuccess() {

						LogUtil.debug("云通讯IM登录成功!");
						retryCount = 3;
					}
				});
	}

	public static void login(String id, String userSig, TIMCallBack callBack) {
		// 发起IM的登录请求
		TIMUser user = new TIMUser();
		user.setAccountType(String.valueOf(13702));
		user.setAppIdAt3rd(String.valueOf(1400034431));
		user.setIdentifier(id);
		TIMManager.getInstance().login(1400034431, user,
				userSig, callBack);
	}
}
