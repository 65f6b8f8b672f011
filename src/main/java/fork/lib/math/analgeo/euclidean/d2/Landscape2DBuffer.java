package fork.lib.math.analgeo.euclidean.d2;

import fork.lib.math.algebra.elementary.set.continuous.Region;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Walks a landscape's pieces, sorted by low, for regions asked in order of their low: pieces
 * wholly below one region are passed over for good.
 */
public class Landscape2DBuffer{
	
	protected ArrayList<Region> pcs;
	protected int st=0;
	
	public Landscape2DBuffer(Landscape2D l){
		pcs=new ArrayList<> (l.pieces());
		pcs.sort(Comparator.comparingDouble(Region::low));
	}
	
	/** The pieces that overlap r. */
	public ArrayList<Region> reloadAndGetList(Region r){
		while(st<pcs.size() && pcs.get(st).lowerThan(r)){
			st++;
		}
		ArrayList<Region> ret=new ArrayList<> ();
		for(int i=st;i<pcs.size() && pcs.get(i).low()<=r.high();i++){
			if(pcs.get(i).overlapsWith(r)){
				ret.add(pcs.get(i));
			}
		}
		return ret;
	}
	
	/** Sum of overlap length times height. */
	public static double getArea(ArrayList<Region> pieces,Region r){
		double ret=0;
		for(Region p:pieces){
			if(p.overlapsWith(r)){
				ret+=p.overlap(r).getRange()*((Landscape2D.Piece)p).height();
			}
		}
		return ret;
	}
	
}
