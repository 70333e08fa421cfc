/*
 * Holds one downloaded question; addPregunta inserts it through MainActivity.usdbh, so onCreate
 * must have run first, and it always stores preguntada as 0.
 */
package com.belvanex.aciertalasmedicina;

/**
 * A question downloaded from the game server.
 */
public class Preguntas {
	int id;
	String texto;
	String created;

	public Preguntas(int id, String texto, String created){
		this.id=id;
		this.texto=texto;
		this.created=created;
	}

	public void addPregunta(){
		MainActivity.usdbh.getWritableDatabase().execSQL("INSERT INTO pregunta (id, texto, created, preguntada) VALUES (?,?,?,0)", new Object[]{id, texto, created});
	}
}
