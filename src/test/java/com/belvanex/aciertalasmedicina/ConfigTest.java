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

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
	MainActivity activity;

	@Before
	public void iniciar() throws Exception {
		activity = Arranque.iniciar();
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
		assertEquals(40, Config.getMaxId());
		db.execSQL("INSERT INTO respuesta (pregunta_id) VALUES (40), (40)");
		assertFalse(Config.haveAnswers(40));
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
		Config.username = "luis";
		assertEquals("luis", Config.getUsername());
		assertEquals("ana", Config.getUserSymbol("ana@correo.es"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Config.md5("abc"));
		assertNull(Config.getEmail(activity));
		shadowOf(AccountManager.get(activity)).addAccount(new Account("ana@gmail.com", "com.google"));
		assertEquals("ana@gmail.com", Config.getEmail(activity));
	}
}
