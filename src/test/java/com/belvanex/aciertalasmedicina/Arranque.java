package com.belvanex.aciertalasmedicina;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;

/** Starts MainActivity as the app does and waits for the work that it starts in the background. */
class Arranque {
	static MainActivity iniciar() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		esperar();
		return activity;
	}

	/** Waits for sincronizarweb's thread, then runs what the background work posted to the main thread. */
	static void esperar() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Thread-")) t.join(10000);
		shadowOf(getMainLooper()).idle();
	}
}
