package com.belvanex.aciertalasmedicina;

/**
 * Sends the stored level to the game server.
 */
public class nivelTask extends ServerTask {
	@Override
	String consulta(){
		return usuario()+"&nivel="+Config.getNivel();
	}
}
