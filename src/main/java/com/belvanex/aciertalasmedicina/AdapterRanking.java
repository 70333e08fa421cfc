/*
 * Fills a list view with one row per Ranking entry, built from layout_row_ranking. Each row has a
 * place-and-name label and a level label, both white and sized 3 units below MainActivity.tamanio.
 */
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
		
		
		TextView textposicion=v.findViewById(R.id.postion);
		textposicion.setTextColor(Color.WHITE);
		textposicion.setTextSize(MainActivity.tamanio-3);
		
		
		
		// The shown place comes from the entry's id, not the list position: id 4 with nombre "abc"
		// gives "5. abc".
		String msg= String.valueOf(getItem(position).id+1)+". "+getItem(position).nombre;
		textposicion.setText(msg);
	 
	
		
		TextView textnivel=v.findViewById(R.id.nivelranking);
		// The level gets a leading space, so level 7 shows as " 7".
		String nivel =" "+ getItem(position).nivel;
		
	
		textnivel.setTextColor(Color.WHITE);
		textnivel.setTextSize(MainActivity.tamanio-3);
		textnivel.setText(nivel);
		
 
		return v;
	}

}
