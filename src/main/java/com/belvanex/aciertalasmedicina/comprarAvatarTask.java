/*
 * Both values are read on the background thread when the request runs; the reply goes unused.
 */
package com.belvanex.aciertalasmedicina;

/**
 * Sends the avatar bought and the coins left to the game server.
 */
public class comprarAvatarTask extends ServerTask {
	@Override
	String consulta(){
		return "user="+usuario()+"&avatar="+MainActivity.avatar+"&monedas="+MainActivity.monedas_plata;
	}
}
