/*
 * Single-base substitution at pos; the char becomes a one-letter alt.
 */
package fork.lib.bio.seq.region.mutation;

public class MutationSubstitution extends Mutation {

	public MutationSubstitution(String chr, int pos, char alt) {
		super(chr,pos,pos,"Sub",Character.toString(alt));
	}
	
}
