package com.belvanex.aciertalasmedicina;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: opens the question database, syncs the questions from the game server and holds
 * the state that the other classes read.
 */
public class MainActivity extends Activity {
	public static CargarPreguntas usdbh;
	// The text size of the rows.
	public static int tamanio=20;
	public static int comodines;
	public static int monedas_plata;
	public static int avatar;
	public static int max_id;
	// The game server's address, for the tasks, which have no Context.
	public static String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getString(R.string.url);
		// Version 3 follows the two upgrades that CargarPreguntas.onUpgrade knows.
		usdbh = new CargarPreguntas(this, "preguntas", null, 3);
		max_id = Config.getMaxId();
		Config.sincronizarweb(this);
		if(Config.isLogin())Config.refreshNivel();
	}
}
