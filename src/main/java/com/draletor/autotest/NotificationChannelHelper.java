/*
 * Creates a NotificationChannel; because it is marked @TargetApi(O), callers check the SDK level
 * first, as App does.
 */
package com.draletor.autotest;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.os.Build;

public final class NotificationChannelHelper {
	@TargetApi(Build.VERSION_CODES.O)
	public static NotificationChannel newChannel(String id, CharSequence name, int importance) {
		return new NotificationChannel(id, name, importance);
	}
}
