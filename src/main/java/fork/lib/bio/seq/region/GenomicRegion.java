/*
 * Adds to an interval a chromosome name, an id, a numeric value that starts at 0 and a typed attr.
 * It can write its bounds as BED columns or as chr:low-high text.
 */
package fork.lib.bio.seq.region;

import fork.lib.math.algebra.elementary.set.continuous.Region;

/**
 * A region on one chromosome, with an id, a value (the region's score) and an attr.
 */
public class GenomicRegion<T> extends Region{
	
	protected String chr,id;
	protected Double value=0d;
	protected T attr;
	
	public GenomicRegion(String chr,double low,double high){
		super(low,high);
		this.chr=chr;
	}
	
	public String chr(){
		return chr;
	}
	
	public String getID(){
		return id;
	}
	
	public void setID(String id){
		this.id=id;
	}
	
	public Double getValue(){
		return value;
	}
	
	public void setValue(Double value){
		this.value=value;
	}
	
	public T attr(){
		return attr;
	}
	
	public void setAttr(T attr){
		this.attr=attr;
	}
	
	/**
	 * The long cast cuts bounds to whole numbers, so 10.7 prints as 10.
	 */
	public String toBedFormat(){
		return chr+"\t"+(long)low+"\t"+(long)high;
	}
	
	public String toUCSCFormat(){
		return chr+":"+(long)low+"-"+(long)high;
	}
	
	@Override
	public GenomicRegion<T> clone(){
		// The copy is shallow, so chr, id, value and attr are shared with the original.
		return (GenomicRegion<T>)super.clone();
	}
	
}
