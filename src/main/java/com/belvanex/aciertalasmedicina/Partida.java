/*
 * Plain holder that MainActivity fills from one partidas reply entry, with one public field per
 * JSON key.
 */
package com.belvanex.aciertalasmedicina;

/**
 * A match between the player and its owner, as AdapterPartidas shows it.
 */
public class Partida {
	public int id;
	public int torneo;
	public String player;
	public String puntosplayer;
	public String avatar_player;
	public String owner_player;
	public String owner_puntos;
	public String avatar_owner;
	public String win;
}
