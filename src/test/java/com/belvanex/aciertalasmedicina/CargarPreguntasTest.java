/*
 * Checks the tables that CargarPreguntas creates on a fresh install and adds when upgrading from
 * versions 1 and 2. An upgrade test first writes an old database file with antigua and then starts
 * the activity, so the helper finds the lower version and upgrades it instead of creating the
 * tables.
 */
package com.belvanex.aciertalasmedicina;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CargarPreguntasTest extends Arranque {
	/**
	 * longForQuery returns the first column of the first row, so contar serves both for counts and
	 * for reading a single number such as amaximos or acierto.
	 */
	static long contar(String sql, String... valores) {
		return DatabaseUtils.longForQuery(MainActivity.usdbh.getReadableDatabase(), sql, valores);
	}

	static long tablas(String nombre) {
		// Gives 1 when sqlite_master lists something of that name and 0 when it does not.
		return contar("SELECT count(*) FROM sqlite_master WHERE name=?", nombre);
	}

	@Test
	public void newDatabaseHasItsRowsAndTheSeedQuestion() throws Exception {
		iniciar();
		assertEquals(1, contar("SELECT count(*) FROM config WHERE nivel=1"));
		assertEquals(0, contar("SELECT amaximos FROM maximo"));
		assertEquals(1, contar("SELECT count(*) FROM pregunta WHERE id=1 AND preguntada=0"));
		assertEquals(3, contar("SELECT count(*) FROM respuesta WHERE pregunta_id=1"));
		assertEquals(1, contar("SELECT acierto FROM respuesta WHERE texto='Ceguera'"));
		assertEquals(0, contar("SELECT count(*) FROM user"));
	}

	/** Writes the database as an older version left it: its question tables and the given ones. */
	static void antigua(int version, String... tablas) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("preguntas"), null);
		db.execSQL("CREATE TABLE pregunta (id, texto, created, preguntada)");
		db.execSQL("CREATE TABLE respuesta (pregunta_id, texto, acierto)");
		db.execSQL("CREATE TABLE config (nivel, ultima_actualizacion)");
		for (String tabla : tablas) db.execSQL("CREATE TABLE " + tabla);
		// user_version is what SQLiteOpenHelper compares with the 3 that MainActivity asks for.
		db.setVersion(version);
		db.close();
	}

	@Test
	public void upgradeFromVersion1AddsMaximoAndUser() throws Exception {
		antigua(1);
		iniciar();
		assertEquals(1, contar("SELECT count(*) FROM maximo WHERE amaximos=0"));
		assertEquals(1, tablas("user"));
	}

	@Test
	public void upgradeFromVersion2AddsUser() throws Exception {
		antigua(2, "maximo (amaximos)");
		iniciar();
		assertEquals(1, tablas("user"));
		// From version 2 the existing maximo keeps no rows, while from version 1 it is created
		// with one row of 0.
		assertEquals(0, contar("SELECT count(*) FROM maximo"));
	}
}
