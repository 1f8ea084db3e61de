// Stand-in for the Umeng analytics SDK: sends nothing, only counts the lifecycle calls.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static int pauses, resumes;

	public static void onPause(Context context) {
		pauses++;
	}

	public static void onResume(Context context) {
		resumes++;
	}
}
