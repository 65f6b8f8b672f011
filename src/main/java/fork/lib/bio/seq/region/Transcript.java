package fork.lib.bio.seq.region;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A transcript: its exons, sorted by low, and its coding bounds. It spans its exons, and has no
 * coding part until addCoding is called.
 */
public class Transcript extends DirectionalGenomicRegion<Object>{
	
	protected ArrayList<DirectionalGenomicRegion> exs=new ArrayList<> ();
	protected double lp=Double.POSITIVE_INFINITY,hp=Double.NEGATIVE_INFINITY;
	
	public Transcript(String chr,char strand){
		super(chr,Double.POSITIVE_INFINITY,Double.NEGATIVE_INFINITY,strand);
	}
	
	public void addExon(DirectionalGenomicRegion ex){
		exs.add(ex);
		exs.sort(Comparator.comparingDouble(DirectionalGenomicRegion::low));
		low=Math.min(low,ex.low());
		high=Math.max(high,ex.high());
	}
	
	/** Widens the coding bounds to cover [l, h] (a CDS, start_codon or stop_codon line). */
	public void addCoding(double l,double h){
		lp=Math.min(lp,l);
		hp=Math.max(hp,h);
	}
	
	public ArrayList<DirectionalGenomicRegion> children(){
		return exs;
	}
	
	public double lowPoint(){
		return lp;
	}
	
	public double highPoint(){
		return hp;
	}
	
	/**
	 * [TSS - up, TSS + down], with upstream taken by strand.
	 */
	public GenomicRegion promoter(int up,int down){
		if(isOnForwardStrand()){
			return new GenomicRegion<> (chr,low-up,low+down);
		}
		return new GenomicRegion<> (chr,high-down,high+up);
	}
	
}
