/*
 * Builds the start screen and the shared state behind it. onCreate stores the server url and the
 * database helper in static fields, which ServerTask, the insert methods and the tests read
 * without a Context. It then reads the highest stored question id, calls Config.sincronizarweb,
 * refreshes the level for a logged-in user, and fires two ServerTasks. Their onPostExecute calls
 * run on the main thread and turn the matches and ranking replies into the two ListViews; a failed
 * request leaves its list as it was.
 */
package com.belvanex.aciertalasmedicina;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The start: opens the question database, syncs the questions from the game server, shows the
 * user's matches and the ranking, and holds the state that the other classes read.
 */
public class MainActivity extends Activity {
	public static CargarPreguntas usdbh;
	// The text size of the rows.
	public static int tamanio=20;
	public static int comodines;
	public static int monedas_plata;
	public static int avatar;
	public static int max_id;
	// The game server's address, for the tasks, which have no Context.
	public static String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		url = getString(R.string.url);
		// Version 3 follows the two upgrades that CargarPreguntas.onUpgrade knows.
		usdbh = new CargarPreguntas(this, "preguntas", null, 3);
		// Read before the sync below runs, so a first start sees only the seed question and gets
		// 1; the ids the sync adds show up on the next start (MainActivityTest expects 1, then 3).
		max_id = Config.getMaxId();
		Config.sincronizarweb(this);
		if(Config.isLogin())Config.refreshNivel();

		new ServerTask(){
			@Override
			String consulta(){
				return "partidas="+usuario();
			}

			@Override
			protected void onPostExecute(JSONObject json) {
				if(json==null)return;
				JSONArray jarray=json.optJSONArray("partidas");
				ArrayList<Partida> items=new ArrayList<Partida>();
				// Each entry becomes a Partida; missing string keys become "" through optString
				// and missing numbers become 0 through optInt.
				for(int i=0;i<jarray.length();i++){
					JSONObject ajson=jarray.optJSONObject(i);
					Partida p=new Partida();
					p.id=ajson.optInt("id");
					p.torneo=ajson.optInt("torneo");
					p.player=ajson.optString("player");
					p.puntosplayer=ajson.optString("puntosplayer");
					p.avatar_player=ajson.optString("avatar_player");
					p.owner_player=ajson.optString("owner_player");
					p.owner_puntos=ajson.optString("owner_puntos");
					p.avatar_owner=ajson.optString("avatar_owner");
					p.win=ajson.optString("win");
					items.add(p);
				}
				((ListView)findViewById(R.id.partidas)).setAdapter(new AdapterPartidas(items, MainActivity.this));
			}
		}.execute();

		new ServerTask(){
			@Override
			String consulta(){
				return "ranking";
			}

			@Override
			protected void onPostExecute(JSONObject json) {
				if(json==null)return;
				JSONArray jarray=json.optJSONArray("ranking");
				ArrayList<Ranking> items=new ArrayList<Ranking>();
				for(int i=0;i<jarray.length();i++){
					Ranking r=new Ranking();
					// The position counted from 0: AdapterRanking shows it plus one.
					r.id=i;
					r.nombre=jarray.optJSONObject(i).optString("nombre");
					r.nivel=jarray.optJSONObject(i).optInt("nivel");
					items.add(r);
				}
				((ListView)findViewById(R.id.ranking)).setAdapter(new AdapterRanking(items, MainActivity.this));
			}
		}.execute();
	}
}
