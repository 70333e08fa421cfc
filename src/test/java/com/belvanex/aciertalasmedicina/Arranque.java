/*
 * Base for the Robolectric tests. ServidorJuego runs for each whole test class, iniciar takes
 * MainActivity through its lifecycle with setup, and esperar lets the background work that
 * onCreate started finish before any assertion.
 */
package com.belvanex.aciertalasmedicina;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import servidor.ServidorJuego;

/** Keeps the game server's stand-in up, starts MainActivity as the app does, and waits for its background work. */
public abstract class Arranque {
	@BeforeClass
	public static void servidor() throws Exception {
		ServidorJuego.start();
	}

	@AfterClass
	public static void pararServidor() {
		ServidorJuego.stop();
	}

	static MainActivity iniciar() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		esperar();
		return activity;
	}

	/** Waits for sincronizarweb's thread and the tasks, then runs what they posted to the main thread. */
	static void esperar() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Thread-")) t.join(10000);
		// The countdown is queued behind the tasks on AsyncTask's serial executor, so once it runs
		// every earlier doInBackground has returned; await gives up after 10 seconds.
		CountDownLatch hecho = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(hecho::countDown);
		hecho.await(10, TimeUnit.SECONDS);
		shadowOf(getMainLooper()).idle();
	}
}
