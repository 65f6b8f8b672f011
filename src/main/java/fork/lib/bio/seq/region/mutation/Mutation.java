package fork.lib.bio.seq.region.mutation;

/**
 * Class defining a mutation in its most general form, using general concepts of Reference sequence, allele sequence and type
 * 
 * 
 *
 */
public class Mutation {
	
	protected String chr;//chromosome id
	protected String type;//type of mutation     --> ins,Del,Sub
	protected String alt;//alternative sequence, which will be added into the original
	/**
	 * low and high are inclusive positions. The type tags are exactly "ins", "Del" and "Sub", as
	 * passed by the subclasses.
	 */
	protected int low,high;//genomic position
	
	public Mutation(String chr, int low, int high, String type, String alt) {
		this.chr = chr;
		this.type = type;
		this.alt = alt;
		
		this.low = low;
		this.high = high;
	}
	
	/**
	 * Leaves all fields null or zero.
	 */
	public Mutation() {}
	

}
