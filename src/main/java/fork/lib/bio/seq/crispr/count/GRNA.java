/*
 * Holds one guide RNA's id and sequence, with its reverse complement computed once at
 * construction.
 */
package fork.lib.bio.seq.crispr.count;

import fork.lib.bio.seq.Nucleotide;

import java.io.Serializable;

public class GRNA implements Serializable{

	public String id,seq,rev;
	
	public GRNA(String id,String seq){
		this.id=id;
		this.seq=seq;
		this.rev=Nucleotide.reverseComplement(seq);
	}
	
}
