/*
 * MainActivity fills one of these per ranking entry, in reply order.
 */
package com.belvanex.aciertalasmedicina;

/**
 * A row of the ranking: id is the position counted from 0.
 */
public class Ranking {
	public int id;
	public String nombre;
	public int nivel;
}
