/*
 * Every server call goes through here. A subclass gives only the query, and doInBackground appends
 * it to MainActivity.url after a ?, runs a blocking GET and parses the whole body as one JSON
 * object. The subclass's onPostExecute, where it has one, gets that object on the main thread.
 * consulta runs on the background thread, so the static fields it reads take their values at send
 * time.
 */
package com.belvanex.aciertalasmedicina;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One GET to the game server, off the main thread: each task gives its query, and its
 * onPostExecute gets the server's JSON reply, or null when the request failed.
 */
public abstract class ServerTask extends AsyncTask<Void, Void, JSONObject> {

	/** The query after the server's url, e.g. "user=ana&nivel=3". */
	abstract String consulta();

	/** The logged-in user, encoded for the query. */
	static String usuario(){
		return Uri.encode(Config.getUsername());
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		try{
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(MainActivity.url+"?"+consulta()));
			return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
