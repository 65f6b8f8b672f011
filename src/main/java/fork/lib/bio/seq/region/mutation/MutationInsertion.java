package fork.lib.bio.seq.region.mutation;

public class MutationInsertion extends Mutation {

	/**
	 * low == high == pos. Translator keeps the reference base at pos and then appends ins after
	 * it on the genome.
	 */
	public MutationInsertion(String chr, int pos, String ins) {
		super(chr,pos,pos,"ins",ins);
	}
	
	
}
