package fork.lib.bio.seq.region;

import java.util.ArrayList;

/**
 * A gene: its transcripts, which it spans.
 */
public class Gene extends DirectionalGenomicRegion<Object>{
	
	protected String name;
	protected ArrayList<Transcript> trs=new ArrayList<> ();
	
	public Gene(String name,String chr,char strand){
		super(chr,Double.POSITIVE_INFINITY,Double.NEGATIVE_INFINITY,strand);
		this.name=name;
	}
	
	public void add(Transcript t){
		trs.add(t);
		low=Math.min(low,t.low());
		high=Math.max(high,t.high());
	}
	
	public String name(){
		return name;
	}
	
	public ArrayList<Transcript> children(){
		return trs;
	}
	
	/** Whether gr lies inside one exon of one of the transcripts. */
	public boolean exonContains(GenomicRegion gr){
		for(Transcript t:trs){
			for(DirectionalGenomicRegion ex:t.children()){
				if(ex.low()<=gr.low() && gr.high()<=ex.high()){
					return true;
				}
			}
		}
		return false;
	}
	
	/** Widened by up bases upstream and down bases downstream, by strand. */
	public GenomicRegion getExtendedRegion(int up,int down){
		if(isOnForwardStrand()){
			return new GenomicRegion<> (chr,low-up,high+down);
		}
		return new GenomicRegion<> (chr,low-down,high+up);
	}
	
}
