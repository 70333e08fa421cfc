package com.belvanex.aciertalasmedicina;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterRanking  extends BaseAdapter {
	public Context context;
	public ArrayList<Ranking> ranking;
	
	
	public AdapterRanking(ArrayList<Ranking> ranking,Context context){
		super();
		this.ranking=ranking;
		this.context=context;
		
	}

	@Override
	public int getCount() {
		return ranking.size();
	}

	@Override
	public Ranking getItem(int position) {
		return ranking.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ranking.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater =LayoutInflater.from(context);
		View v=inflater.inflate(R.layout.layout_row_ranking, null,true);
		
		
		// Each ranking row shows "position. name" and the level, in white.
		TextView player=v.findViewById(R.id.postion);
		player.setTextColor(Color.WHITE);
		player.setTextSize(MainActivity.tamanio-3);
		
		
		
		// The position comes from the item's id plus one, not from the list position, e.g. id 0
		// shows "1. nombre".
		String msg= String.valueOf(getItem(position).id+1)+". "+getItem(position).nombre;
		player.setText(msg);
	 
	
		
		TextView puntos=v.findViewById(R.id.nivelranking);
		// The leading space separates the level from the row edge.
		String amount =" "+ getItem(position).nivel;
		
	
		puntos.setTextColor(Color.WHITE);
		puntos.setTextSize(MainActivity.tamanio-3);
		puntos.setText(amount);
		
 
		return v;
	}

}
