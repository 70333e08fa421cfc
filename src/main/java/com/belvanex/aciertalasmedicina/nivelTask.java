/*
 * The level comes from Config.getNivel, read on the background thread.
 */
package com.belvanex.aciertalasmedicina;

/**
 * Sends the stored level to the game server.
 */
public class nivelTask extends ServerTask {
	@Override
	String consulta(){
		return "user="+usuario()+"&nivel="+Config.getNivel();
	}
}
