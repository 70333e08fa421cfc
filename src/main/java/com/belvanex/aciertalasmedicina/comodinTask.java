/*
 * Reads MainActivity.comodines when the request runs; no override handles the reply.
 */
package com.belvanex.aciertalasmedicina;

/**
 * Sends the wildcards left to the game server.
 */
public class comodinTask extends ServerTask {
	@Override
	String consulta(){
		return "user="+usuario()+"&comodines="+MainActivity.comodines;
	}
}
