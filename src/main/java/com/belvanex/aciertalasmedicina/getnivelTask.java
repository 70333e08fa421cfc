/*
 * Sends just the user, then on the main thread hands each field of the reply to its Config setter;
 * a null reply changes nothing, and a missing key is passed on as 0.
 */
package com.belvanex.aciertalasmedicina;

import org.json.JSONObject;

/**
 * Loads the user's level, wildcards, coins and avatar from the game server.
 */
public class getnivelTask extends ServerTask {
	@Override
	String consulta(){
		return "user="+usuario();
	}

	@Override
	protected void onPostExecute(JSONObject estado) {
		if(estado==null)return;
		Config.setNivelLogin(estado.optInt("nivel"));
		Config.setComodin(estado.optInt("comodines"));
		Config.setMonedas(estado.optInt("monedas"));
		Config.setAvatar(estado.optInt("avatar"));
	}
}
