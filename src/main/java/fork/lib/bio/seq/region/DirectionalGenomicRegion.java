/*
 * A genomic region that carries a strand character, and only '+' counts as forward.
 * toUCSCFormatStrand appends the strand to the chr:low-high text, as in 1:10-31:+.
 */
package fork.lib.bio.seq.region;

public class DirectionalGenomicRegion<T> extends GenomicRegion<T>{
	
	protected char strand;
	
	/**
	 * strand is '+' or '-'.
	 */
	public DirectionalGenomicRegion(String chr,double low,double high,char strand){
		super(chr,low,high);
		this.strand=strand;
	}
	
	public char strand(){
		return strand;
	}
	
	public boolean isOnForwardStrand(){
		return strand=='+';
	}
	
	public String toUCSCFormatStrand(){
		return toUCSCFormat()+":"+strand;
	}
	
}
