/*
 * Exercises Config's static helpers against the started app's database and ServidorJuego. Each
 * test starts MainActivity first so that usdbh and url are set, and olvidar clears Config.username
 * afterwards so one test's user does not reach the next. A test that sends data calls esperar
 * before reading ServidorJuego.usuarios, because the tasks run in the background.
 */
package com.belvanex.aciertalasmedicina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servidor.ServidorJuego;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest extends Arranque {
	MainActivity activity;

	@Before
	public void arrancar() throws Exception {
		activity = iniciar();
	}

	@After
	public void olvidar() {
		Config.username = null;
	}

	@Test
	public void maxIdAndAnswers() {
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
		assertTrue(Config.haveAnswers(1));
		db.execSQL("DELETE FROM pregunta");
		assertEquals(0, Config.getMaxId());
		db.execSQL("INSERT INTO pregunta (id) VALUES (7), (40), (12)");
		// The largest id wins, not the last one inserted: 7, 40 and 12 give 40.
		assertEquals(40, Config.getMaxId());
		db.execSQL("INSERT INTO respuesta (pregunta_id) VALUES (40), (40)");
		// Two answer rows are not enough for haveAnswers, while the seed question with three
		// passes.
		assertFalse(Config.haveAnswers(40));
	}

	@Test
	public void level() throws Exception {
		Config.username = "ana";
		Config.refreshNivel();
		esperar();
		// After refreshNivel, the level and the MainActivity fields hold the server's stored state
		// for this user.
		assertEquals(7, (int) Config.getNivel());
		assertEquals(3, MainActivity.comodines);
		assertEquals(25, MainActivity.monedas_plata);
		assertEquals(4, MainActivity.avatar);
		Config.setNivel(0);
		// setNivel(0) is expected to raise the stored level by one, from 7 to 8, and to send the
		// new level to the server.
		assertEquals(8, (int) Config.getNivel());
		esperar();
		assertEquals(8, ServidorJuego.usuarios.getJSONObject("ana").getInt("nivel"));
	}

	@Test
	public void wildcards() throws Exception {
		Config.username = "eva";
		Config.setComodin(2);
		Config.usarComodin();
		esperar();
		assertEquals(2, ServidorJuego.usuarios.getJSONObject("eva").getInt("comodines"));
		Config.setComodin(5);
		Config.setMonedas(9);
		Config.comprarComodin();
		esperar();
		assertEquals(5, ServidorJuego.usuarios.getJSONObject("eva").getInt("comodines"));
		assertEquals(9, ServidorJuego.usuarios.getJSONObject("eva").getInt("monedas"));
	}

	@Test
	public void avatarsAndCoins() throws Exception {
		int[] dibujos = {R.drawable.base, R.drawable.goloso, R.drawable.jabon, R.drawable.mascara, R.drawable.gafas,
				R.drawable.chulo, R.drawable.billar, R.drawable.franky, R.drawable.einstein};
		// Index i is the avatar number, and its drawable and price share that position: avatar 6
		// is billar and costs 16.
		int[] precios = {0, 1, 2, 3, 4, 8, 16, 32, 40};
		for (int i = 0; i < 9; i++) {
			assertEquals(dibujos[i], shadowOf(Config.getAvatar(i, activity)).getCreatedFromResId());
			assertEquals(precios[i], Config.getPriceAvatar(i));
		}
		// Past the last avatar there is no drawable, and a negative number costs 0.
		assertNull(Config.getAvatar(9, activity));
		assertEquals(0, Config.getPriceAvatar(-1));
		Config.username = "eva";
		Config.setAvatar(6);
		Config.setMonedas(3);
		Config.comprarAvatar();
		esperar();
		assertEquals(6, ServidorJuego.usuarios.getJSONObject("eva").getInt("avatar"));
		assertEquals(3, ServidorJuego.usuarios.getJSONObject("eva").getInt("monedas"));
	}

	@Test
	public void bestScore() {
		Config.setamaximos(42);
		assertEquals(42, Config.getamaximos());
	}

	@Test
	public void login() {
		assertFalse(Config.isLogin());
		assertEquals("", Config.getUsername());
		Config.setLogin("ana@correo.es", Config.md5("clave"));
		assertTrue(Config.isLogin());
		assertEquals("ana@correo.es", Config.getUsername());
		// getUsername returns the value just assigned to Config.username.
		Config.username = "luis";
		assertEquals("luis", Config.getUsername());
		// getUserSymbol is expected to keep the part before the @.
		assertEquals("ana", Config.getUserSymbol("ana@correo.es"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Config.md5("abc"));
		assertNull(Config.getEmail(activity));
		// Robolectric's shadow adds a Google account, and getEmail then returns its name.
		shadowOf(AccountManager.get(activity)).addAccount(new Account("ana@gmail.com", "com.google"));
		assertEquals("ana@gmail.com", Config.getEmail(activity));
	}
}
