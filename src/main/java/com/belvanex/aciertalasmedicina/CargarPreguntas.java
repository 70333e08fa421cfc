/*
 * Creates and upgrades the app's local SQLite store through SQLiteOpenHelper. It holds questions,
 * their answers, a single config row with the level and last update time, a single maximo counter,
 * and the stored login. A new database is seeded with level 1, a zero counter and one sample
 * question that has three answers, one of them marked correct.
 */
package com.belvanex.aciertalasmedicina;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CargarPreguntas extends SQLiteOpenHelper{

		/**
		 * Each statement uses IF NOT EXISTS, so onCreate and onUpgrade can both run it without
		 * failing on a table that already exists.
		 */
		String tablepregunta = "CREATE TABLE IF NOT EXISTS pregunta (id INTEGER, texto TEXT, tipo TEXT, created TIMESTAMP,preguntada int)";
	    String tablerespuesta = "CREATE TABLE IF NOT EXISTS respuesta (pregunta_id INTEGER, texto TEXT, acierto INTEGER)";
	    String tableconfig = "CREATE TABLE IF NOT EXISTS config (nivel int, ultima_actualizacion TIMESTAMP)";
	    String tablemaximos = "CREATE TABLE IF NOT EXISTS maximo (amaximos int default 0)";
	    String tableuser = "CREATE TABLE IF NOT EXISTS user (user TEXT , pass TEXT, gmc TEXT, email TEXT)";

	    
	    
	    
	    public CargarPreguntas(Context contexto, String nombre,
	                              SQLiteDatabase.CursorFactory factory, int version) {
	       super(contexto, nombre, factory, version);
	    }


		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(tablepregunta);
		    db.execSQL(tablerespuesta);
		    db.execSQL(tableconfig);
		    db.execSQL(tablemaximos);
		    db.execSQL(tableuser);
		    
		    //Creamos las filas iniciales
		    db.execSQL("INSERT INTO config (nivel, ultima_actualizacion) VALUES (1,'')");
		    db.execSQL("INSERT INTO maximo (amaximos) VALUES (0)");
		    // The sample question has the three answers that Config.haveAnswers requires, with
		    // acierto 1 only on the right one.
		    db.execSQL("INSERT INTO pregunta (id, texto, preguntada) VALUES (1,'¿A qué conduce un glaucoma no tratado médicamente?', 0)");
		    db.execSQL("INSERT INTO respuesta (pregunta_id, texto, acierto) VALUES (1,'Ceguera',1)");
		    db.execSQL("INSERT INTO respuesta (pregunta_id, texto, acierto) VALUES (1,'Sordera',0)");
		    db.execSQL("INSERT INTO respuesta (pregunta_id, texto, acierto) VALUES (1,'Muerte',0)");
			
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int versionAnterior, int versionNueva) {
			// From 1 maximo and its row are added, and from 1 or 2 the user table, which
			// Config.isLogin reads at the start.
			if(versionAnterior==1){
		     db.execSQL(tablemaximos);
		     db.execSQL("INSERT INTO maximo (amaximos) VALUES (0)");
			}
		     if(versionAnterior<=2){
		    	 db.execSQL(tableuser);
		     }
		}
	
}
