/*
 * As in comprarAvatarTask, the values are read when the request runs and the reply goes unused.
 */
package com.belvanex.aciertalasmedicina;

/**
 * Sends the wildcards bought and the coins left to the game server.
 */
public class comprarComodinTask extends ServerTask {
	@Override
	String consulta(){
		return "user="+usuario()+"&comodines="+MainActivity.comodines+"&monedas="+MainActivity.monedas_plata;
	}
}
