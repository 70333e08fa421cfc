/*
 * Static helpers that read and write the local SQLite tables through MainActivity.usdbh, which
 * must be set before any of them runs. They also push values into static fields of MainActivity
 * and start nivelTask, comodinTask and the other named tasks. The static username caches a
 * logged-in user, so isLogin and getUsername can skip the database. sincronizarweb downloads
 * questions as JSON on its own thread, stores each one with its three answers and stamps the
 * update time.
 */
package com.belvanex.aciertalasmedicina;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {
	public boolean login;
	public int nivel;
	
	 public static String username=null;
	
	 /**
	  * Returns the MD5 of the string's bytes in the default charset as 32 lowercase hex
	  * characters. Each byte is masked to 0..255 and left-padded, so 0x0a becomes "0a" rather than
	  * "a". If MD5 is unavailable, it returns an empty string.
	  */
	 public static final String md5(final String s) {
		    final String MD5 = "MD5";
		    try {
		        // Create MD5 Hash
		        MessageDigest digest = java.security.MessageDigest
		                .getInstance(MD5);
		        digest.update(s.getBytes());
		        byte messageDigest[] = digest.digest();

		        // Create Hex String
		        StringBuffer hexString = new StringBuffer();
		        for (int i = 0; i < messageDigest.length; i++) {
		            String h = Integer.toHexString(0xFF & messageDigest[i]);
		            while (h.length() < 2)
		                h = "0" + h;
		            hexString.append(h);
		        }
		        return hexString.toString();

		    } catch (NoSuchAlgorithmException e) {
		        e.printStackTrace();
		    }
		    return "";
		}
	 
	 public static String getUserSymbol(String s){
		 
		 // Keeps the part before the first @; for example, "abc@host" gives "abc". A string with
		 // no @ is returned whole.
		 return (s.split("@")[0]);
	 }
	 
	 /**
	  * Maps avatar numbers 0 to 8 to their drawables; any other number returns null.
	  */
	 public static Drawable getAvatar(int avatar,Context acti){
		 Drawable dr=null;
		 switch(avatar){
		 case 0: dr=acti.getResources().getDrawable(R.drawable.base);break;
		 case 1: dr=acti.getResources().getDrawable(R.drawable.goloso);break;
		 case 2: dr=acti.getResources().getDrawable(R.drawable.jabon);break;
		 case 3: dr=acti.getResources().getDrawable(R.drawable.mascara);break;
		 case 4: dr=acti.getResources().getDrawable(R.drawable.gafas);break;
		 case 5: dr=acti.getResources().getDrawable(R.drawable.chulo);break;
		 case 6: dr=acti.getResources().getDrawable(R.drawable.billar);break;
		 case 7: dr=acti.getResources().getDrawable(R.drawable.franky);break;
		 case 8: dr=acti.getResources().getDrawable(R.drawable.einstein);break;
		 
		 }
		 
			return dr;
		 
	 }
	 
 
	 /**
	  * Price in monedas per avatar: it doubles from 4 at avatar 4 to 32 at avatar 7, and avatar 8
	  * costs 40. Unknown numbers cost 0.
	  */
	 public static int getPriceAvatar(int avatar){
		 int monedas=0;
		 switch(avatar){
		 case 0: monedas=0;break;
		 case 1: monedas=1;break;
		 case 2: monedas=2;break;
		 case 3: monedas=3;break;
		 case 4: monedas=4;break;
		 case 5: monedas=8;break;
		 case 6: monedas=16;break;
		 case 7: monedas=32;break;
		 case 8: monedas=40;break;
		 
		 }
		 
			return monedas;
		 
	 }
	 	
	public static Integer getNivel(){
		Cursor c;
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
	    c = db.rawQuery("SELECT nivel FROM config", null);
	    // Reads the single config row that is seeded when the database is created.
	    c.moveToFirst();
		return (c.getInt(0));
	}
	
	
	public static int getamaximos(){
		Cursor c;
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
	    c = db.rawQuery("SELECT amaximos FROM maximo", null);
	    c.moveToFirst();
		return (c.getInt(0));
	}

	public static int getMaxId(){
		Cursor c;
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
	    // Sorting ids in descending order puts the largest first; an empty pregunta table gives 0.
	    c = db.rawQuery("SELECT id FROM pregunta ORDER BY id desc", null);
	    c.moveToFirst();
	    if(c.getCount()>0)
		return (c.getInt(0));
	    else return 0;
	}
	
	public static boolean isLogin(){
		// A cached username counts as logged in; otherwise, any row in the user table does.
		if(username==null){
		Cursor c;
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
	    c = db.rawQuery("SELECT count(*) FROM user", null);
	    c.moveToFirst();
		return (c.getInt(0)>0)?true:false;
		}else
			return true;
	}
	
	public static boolean haveAnswers(Integer id){
		
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT count(*) FROM respuesta WHERE pregunta_id="+id+" ", null);
	    cursor.moveToFirst();
	    // A question needs at least three stored answers, the number sincronizarweb inserts for
	    // each question.
	    if(cursor.getInt(0)<3)
	    	return false;
	    else
	    return true;
	}
	
	public static String getUsername(){
		String res="";
		// Returns an empty string when nobody is logged in. With several user rows, the first row
		// returned is used.
		if(isLogin()){
			if(username==null){
			SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
			Cursor cursor = db.rawQuery("SELECT user FROM user", null);
		    cursor.moveToFirst();
		    res=cursor.getString(0);
			}else
				res=username;
		}
		return res;
	}
	
	public static void setNivelLogin( int num){
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
		// Stores num as the level directly, whereas setNivel raises the stored level by one.
		db.execSQL("UPDATE config SET nivel = "+num);
	}
	
	
	public static void setComodin(int num){
		MainActivity.comodines=num;
	}
	
	public static void setMonedas(int num){
		MainActivity.monedas_plata=num;
	}
	
	public static void setAvatar(int num){
		MainActivity.avatar=num;
	}
	
	public static void setNivel( int num){
			SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
			// The stored level is read and raised by one (3 becomes 4) before nivelTask starts.
			int nivel=Config.getNivel();
			nivel++;
			db.execSQL("UPDATE config SET nivel = "+nivel);
			new nivelTask().execute(null,null,null);
			
			
	}
	
	public static void usarComodin(){
		
		new comodinTask().execute(null,null,null);
	}
	
	public static void setamaximos( int amaximos){
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
		db.execSQL("UPDATE maximo SET amaximos = "+amaximos);
	}
	
	public static void setLogin( String user,String pass){
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
		// Bound arguments keep quotes in the user name or password from breaking the statement;
		// the gmc and email columns stay null.
		db.execSQL("INSERT INTO user (user,pass) VALUES(?,?)", new Object[]{user, pass});
	}

	public static void setAct(){
		SQLiteDatabase db = MainActivity.usdbh.getWritableDatabase();
		// SQLite evaluates datetime('now') and stores the time in UTC.
		String statement = "UPDATE config SET ultima_actualizacion = datetime('now')";
		db.execSQL(statement);
	}

	public static void comprarComodin(){
		
		new comprarComodinTask().execute(null,null,null);
	}
	
	public static void comprarAvatar(){
		new comprarAvatarTask().execute(null,null,null);
		
	}
	
	public static void refreshNivel(){
		new getnivelTask().execute(null,null,null);
	}
	
	
	 public static String getEmail(Context context) {
	        AccountManager accountManager = AccountManager.get(context);
	        Account account = getAccount(accountManager);

	        if (account == null) {
	            return null;
	        } else {
	            return account.name;
	        }
	}
	    
	  private static Account getAccount(AccountManager accountManager) {
	        // Takes the first Google account listed, or null when there is none; getEmail passes
	        // that null on.
	        Account[] accounts = accountManager.getAccountsByType("com.google");
	        Account account;
	        if (accounts.length > 0) {
	            account = accounts[0];
	        } else {
	            account = null;
	        }
	        return account;
	}
	  
	  public static void sincronizarweb(Activity activiti){
		
			// The base url comes from a string resource and is read on the caller's thread, before
			// the worker starts.
			String url = activiti.getResources().getString(R.string.url);
			
				    new Thread(new Runnable() {
				        public void run() {
				        	
				    		HttpClient httpClient = new DefaultHttpClient();
				    		HttpContext localContext = new BasicHttpContext();
				    		
				    			// Sends MainActivity.max_id as maxid with a fixed cat of 17;
				    			// max_id is read when this line runs on the worker thread.
				    			HttpGet httpGet = new HttpGet(url+"?maxid="+MainActivity.max_id+"&cat=17");			
				    		try{
				    		HttpResponse response = httpClient.execute(httpGet, localContext);
				    		InputStream content = response.getEntity().getContent();
				    		BufferedReader r= new BufferedReader(new InputStreamReader(content));
				    		// Everything is read through r, which buffers ahead of the stream.
				    		String x="";
				    		// readLine drops line breaks, so the body is joined into one string
				    		// before parsing.
				    		for(String linea=r.readLine();linea!=null;linea=r.readLine()){
				    			x=x+linea;
				    		}
				    		r.close();
				    		JSONObject json  = new JSONObject(x);
				    	    JSONArray jarray = json.getJSONArray("preguntas");
				    	    int size=jarray.length();
				    	    // Each element needs id, pregunta, created and three
				    	    // respuesta/acertada pairs. A missing key throws JSONException, which
				    	    // ends the loop and leaves the questions already stored in place.
				    	    for(int i=0;i<size;i++){
				    	    	 JSONObject ajson = jarray.getJSONObject(i);
				    	    	 
				                 Preguntas p= new Preguntas(ajson.getInt("id"),ajson.getString("pregunta"),ajson.getString("created"));
				                 p.addPregunta();
				                 
				                 Respuestas r1 = new Respuestas(ajson.getInt("id"),ajson.getString("respuesta1"),ajson.getInt("acertada1"));
				                 r1.addRespuesta();
				                 Respuestas r2 = new Respuestas(ajson.getInt("id"),ajson.getString("respuesta2"),ajson.getInt("acertada2"));
				                 r2.addRespuesta();
				                 Respuestas r3 = new Respuestas(ajson.getInt("id"),ajson.getString("respuesta3"),ajson.getInt("acertada3"));
				                 r3.addRespuesta();
				                 
				                 // The time is stamped after each stored question, so a failure
				                 // partway through still records the last success.
				                 setAct();
				    	    }
				    	    
				    		}catch(ClientProtocolException e){
				    			e.printStackTrace();
				    		} catch (IOException e) {
								e.printStackTrace();
							} catch (JSONException e) {
								e.printStackTrace();
							}
				        }
				    }).start();
			  
		}

}
