package fork.lib.bio.seq.parser.fasta;

import java.util.ArrayList;

public class FastaEntry{
	
	protected String tit,seq;
	
	public FastaEntry(String tit,String seq){
		this.tit=tit;
		this.seq=seq;
	}
	
	/**
	 * The title is the '>' line without '>', and the sequence is the other lines joined.
	 */
	public FastaEntry(ArrayList<String> chunk){
		this(FastaReader.getTitle(chunk.get(0)),String.join("",chunk.subList(1,chunk.size())));
	}
	
	public String title(){
		return tit;
	}
	
	public String sequence(){
		return seq;
	}
	
}
