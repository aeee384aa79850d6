/*
 * Shows a long toast with a fixed message on the store scene's activity; posted through
 * runOnUiThread.
 */
package com.renmelin.store;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final StoreScene scene;
	final String message;

	ToastRunnable(StoreScene scene, String message) {
		this.scene = scene;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(scene.game.activity, message, Toast.LENGTH_LONG).show();
	}
}
