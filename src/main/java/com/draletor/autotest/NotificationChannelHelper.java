package com.draletor.autotest;

import android.annotation.TargetApi;
import android.app.NotificationChannel;

public final class NotificationChannelHelper {
	/**
	 * NotificationChannel exists only from API 26. Callers must check the SDK version first.
	 */
	@TargetApi(26)
	public static NotificationChannel newChannel(String id, CharSequence name, int importance) {
		return new NotificationChannel(id, name, importance);
	}
}
