/*
 * Holds one FASTQ record as four strings: ID, sequence, comment and quality.
 */
package fork.lib.bio.seq.parser.fastq;

import fork.lib.base.format.StringOp;

public class FastqEntry{
	protected String id,seq,comm,qual;
	public FastqEntry(String id,String seq,String comm,String qual){
		this.id=id;
		this.seq=seq;
		this.comm=comm;
		this.qual=qual;
	}
	public FastqEntry(String id,String seq){
		// Defaults to a "+" comment and a quality of one 'K' per base, so seq must be non-null.
		this(id,seq,"+",StringOp.repeat("K",seq.length()));
	}
	public FastqEntry(String[] strs){
		this(strs[0],strs[1],strs[2],strs[3]);
	}
	public String ID(){
		return id;
	}
	public String sequence(){
		return seq;
	}
	public String comment(){
		return comm;
	}
	public String qualiy(){
		return qual;
	}
	public void setID(String id){
		this.id=id;
	}
	public void setSequence(String seq){
		this.seq=seq;
	}
	@Override
	public String toString(){
		// Prints the ID without an '@', so this text differs from FastqWriter output.
		return id+"\n"+seq+"\n"+comm+"\n"+qual+"\n";
	}
}
