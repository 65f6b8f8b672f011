/*
 * Deletion spanning low to high, with empty alt and type Del.
 */
package fork.lib.bio.seq.region.mutation;

public class MutationDeletion extends Mutation {

	public MutationDeletion(String chr, int low, int high) {
		super(chr,low,high,"Del","");
	}
	
}
