/*
 * Stores a signal as Piece intervals, each with a height, in the order they were added. Pieces are
 * neither sorted nor merged, and overlapping pieces are all kept.
 */
package fork.lib.math.analgeo.euclidean.d2;

import fork.lib.math.algebra.elementary.set.continuous.Region;

import java.util.ArrayList;

/**
 * A signal as pieces, each an interval with a height.
 */
public class Landscape2D{
	
	protected ArrayList<Region> pcs=new ArrayList<> ();
	
	public void add(double low,double high,double h){
		pcs.add(new Piece(low,high,h));
	}
	
	public ArrayList<Region> pieces(){
		return pcs;
	}
	
	/**
	 * A Region with a height, which area sums use as the weight of each overlap length.
	 */
	public static class Piece extends Region{
		
		protected double h;
		
		public Piece(double low,double high,double h){
			super(low,high);
			this.h=h;
		}
		
		public double height(){
			return h;
		}
		
	}
	
}
