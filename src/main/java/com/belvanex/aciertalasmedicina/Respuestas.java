/*
 * Holds one answer; addRespuesta inserts it into respuesta under its pregunta_id through
 * MainActivity.usdbh, which exists only once MainActivity.onCreate has run.
 */
package com.belvanex.aciertalasmedicina;

/**
 * One of the three answers of a question; acierto is 1 for the right one.
 */
public class Respuestas {
	int pregunta_id;
	String texto;
	int acierto;

	public Respuestas(int pregunta_id, String texto, int acierto){
		this.pregunta_id=pregunta_id;
		this.texto=texto;
		this.acierto=acierto;
	}

	public void addRespuesta(){
		MainActivity.usdbh.getWritableDatabase().execSQL("INSERT INTO respuesta (pregunta_id, texto, acierto) VALUES (?,?,?)", new Object[]{pregunta_id, texto, acierto});
	}
}
