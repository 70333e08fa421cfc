/*
 * Fills a list view with one row per Partida, built from layout_row. Each row shows both players'
 * names, scores and avatars, uses a gold background for tournament games and shows the icon that
 * matches the game's result string. Text sizes follow the shared MainActivity.tamanio. The adapter
 * keeps the ArrayList it is given, not a copy of it.
 */
package com.belvanex.aciertalasmedicina;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressLint("NewApi") public class AdapterPartidas  extends BaseAdapter {
	public Context context;
	public ArrayList<Partida> partidas;
	
	
	public AdapterPartidas(ArrayList<Partida> items,Context context){
		super();
		this.partidas=items;
		this.context=context;
		
	}

	@Override
	public int getCount() {
		return partidas.size();
	}

	@Override
	public Partida getItem(int position) {
		return partidas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the Partida's own id field, not its position in the list.
		return partidas.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater =LayoutInflater.from(context);
		View v=inflater.inflate(R.layout.layout_row, null,true);
		
		// Any torneo value above 0 marks a tournament game; 0 or less keeps the layout's default
		// background.
		if(getItem(position).torneo>0)v.setBackgroundResource(R.drawable.shapegold);
		TextView textpuntos=v.findViewById(R.id.rowTextView);
		TextView textplayer=v.findViewById(R.id.rowTextView2);
		TextView textownerpuntos=v.findViewById(R.id.rowTextView3);
		TextView textowner=v.findViewById(R.id.rowTextView4);
		TextView textwin=v.findViewById(R.id.rowTextView5);
		ImageView imageplayer=v.findViewById(R.id.player_image);
		ImageView imageowner=v.findViewById(R.id.owner_image);
			
	    
		// An avatar is stored as a numeric string, which Config.getAvatar maps to a drawable; for
		// example, "3" gives the mascara image. An empty string keeps the layout's image.
		if(!getItem(position).avatar_player.isEmpty())imageplayer.setImageDrawable(Config.getAvatar(Integer.parseInt(getItem(position).avatar_player),context));
		if(!getItem(position).avatar_owner.isEmpty())imageowner.setImageDrawable(Config.getAvatar(Integer.parseInt(getItem(position).avatar_owner),context));
		
		
		// Names are drawn 9 units smaller than scores; for example, tamanio 20 gives scores at 20
		// and names at 11.
		textpuntos.setTextSize(MainActivity.tamanio);
		textplayer.setTextSize(MainActivity.tamanio-9);
		textownerpuntos.setTextSize(MainActivity.tamanio);
		textowner.setTextSize(MainActivity.tamanio-9);
		textwin.setTextSize(MainActivity.tamanio);
	     
		
	    String puntosplayer;
	    String owner_puntos;
	    
	    	
	    	// An empty score string is shown as "?", so the cell is never blank.
	    	if(getItem(position).puntosplayer.isEmpty())
	    		puntosplayer="?";
	    	else
	    		puntosplayer=getItem(position).puntosplayer;
	    	
	    	
	    	if(getItem(position).owner_puntos.isEmpty())
	    		owner_puntos="?";
	    	else
	    		owner_puntos=getItem(position).owner_puntos;
	    	
		    textpuntos.setText(puntosplayer);
			textplayer.setText(getItem(position).player);
			textownerpuntos.setText(owner_puntos);
			textowner.setText(getItem(position).owner_player);
			textwin.setText(getItem(position).win);
			
			// Only the exact strings win, wait, draw and loss reveal an icon. Any other value
			// leaves the icons as the layout sets them, though textwin still shows the raw string.
			if(getItem(position).win.equals("win"))
				v.findViewById(R.id.win).setVisibility(View.VISIBLE);
			if(getItem(position).win.equals("wait"))
				v.findViewById(R.id.wait).setVisibility(View.VISIBLE);
			if(getItem(position).win.equals("draw"))
				v.findViewById(R.id.draw).setVisibility(View.VISIBLE);
			if(getItem(position).win.equals("loss"))
				v.findViewById(R.id.lose).setVisibility(View.VISIBLE);
		
 
		return v;
	}

}
