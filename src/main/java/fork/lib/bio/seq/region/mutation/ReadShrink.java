package fork.lib.bio.seq.region.mutation;

/**
 * Splits a reference and a sequence into the start they share, what is left of each, and the
 * end they share. The shared end never overlaps the shared start.
 */
public class ReadShrink{
	
	protected String ref,seq;
	protected int l=0,r=0;
	
	public ReadShrink(String reference,String sequence){
		this.ref=reference;
		this.seq=sequence;
	}
	
	public void computeLeft(){
		l=0;
		while(l<ref.length() && l<seq.length() && ref.charAt(l)==seq.charAt(l)){
			l++;
		}
	}
	
	public void computeRight(){
		r=0;
		int max=Math.min(ref.length(),seq.length())-l;
		while(r<max && ref.charAt(ref.length()-1-r)==seq.charAt(seq.length()-1-r)){
			r++;
		}
	}
	
	public String left(){
		return ref.substring(0,l);
	}
	
	public String referenceRemain(){
		return ref.substring(l,ref.length()-r);
	}
	
	public String sequenceRemain(){
		return seq.substring(l,seq.length()-r);
	}
	
}
