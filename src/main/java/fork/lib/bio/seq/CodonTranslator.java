/*
 * Translates DNA strings into one-letter protein sequences using the static codon table tl, with
 * '*' for stop codons and 'X' for any triplet the table lacks. An instance holds one sequence,
 * reverse-complemented at construction if asked, and frame(n) shifts it by n bases before passing
 * it to the static translateFrame path; with ifloop set, the skipped leading bases are moved to
 * the end, so the sequence is read as circular.
 */
package fork.lib.bio.seq;

import java.util.HashMap;

public class CodonTranslator{
	
	private String seq;
	private boolean ifloop=false;
	/**
	 * Holds all 64 uppercase codons, so lowercase letters or N in a triplet fall through to 'X' in
	 * translateFrame.
	 */
	public static HashMap<String,Character> tl=new HashMap<> ();

	static{
		tl.put("AAA",'K');tl.put("AAT",'N');tl.put("AAC",'N');tl.put("AAG",'K');
		tl.put("TAA",'*');tl.put("TAT",'Y');tl.put("TAC",'Y');tl.put("TAG",'*');
		tl.put("CAA",'Q');tl.put("CAT",'H');tl.put("CAC",'H');tl.put("CAG",'Q');
		tl.put("GAA",'E');tl.put("GAT",'D');tl.put("GAC",'D');tl.put("GAG",'E');
		tl.put("ATA",'I');tl.put("ATT",'I');tl.put("ATC",'I');tl.put("ATG",'M');
		tl.put("TTA",'L');tl.put("TTT",'F');tl.put("TTC",'F');tl.put("TTG",'L');
		tl.put("CTA",'L');tl.put("CTT",'L');tl.put("CTC",'L');tl.put("CTG",'L');
		tl.put("GTA",'V');tl.put("GTT",'V');tl.put("GTC",'V');tl.put("GTG",'V');
		tl.put("ACA",'T');tl.put("ACT",'T');tl.put("ACC",'T');tl.put("ACG",'T');
		tl.put("TCA",'S');tl.put("TCT",'S');tl.put("TCC",'S');tl.put("TCG",'S');
		tl.put("CCA",'P');tl.put("CCT",'P');tl.put("CCC",'P');tl.put("CCG",'P');
		tl.put("GCA",'A');tl.put("GCT",'A');tl.put("GCC",'A');tl.put("GCG",'A');
		tl.put("AGA",'R');tl.put("AGT",'S');tl.put("AGC",'S');tl.put("AGG",'R');
		tl.put("TGA",'*');tl.put("TGT",'C');tl.put("TGC",'C');tl.put("TGG",'W');
		tl.put("CGA",'R');tl.put("CGT",'R');tl.put("CGC",'R');tl.put("CGG",'R');
		tl.put("GGA",'G');tl.put("GGT",'G');tl.put("GGC",'G');tl.put("GGG",'G');
	}
	
	public CodonTranslator(String seq,boolean ifrev,boolean ifloop){
		if(ifrev){
			this.seq=Nucleotide.reverseComplement(seq);
		}else{
			this.seq=seq;
		}
		this.ifloop=ifloop;
	}
	
	public CodonTranslator(String seq){
		this(seq,false,true);
	}
	
	public static String translate(String str){
		return translateFrame(str,0);
	}
	
	/**
	 * With ifloop, frame(1) on "ATGAAAT" reads "TGAAATA" and gives "*N".
	 */
	public String frame(int n){
		return translate(shift(n));
	}
	
	public static String translateFrame(String str,int frame){
		String s=str.substring(frame);
		StringBuilder ret=new StringBuilder();
		// Trailing bases that do not fill a triplet are dropped, so "ATGAAATG" in frame 0 gives
		// "MK".
		for(int ind=0;ind+3<=s.length();ind+=3){
			Character c=tl.get(s.substring(ind,ind+3));
			if(c==null){
				c='X';
			}
			ret.append(c);
		}
		return ret.toString();
	}
	
	/**
	 * sh must lie between 0 and the sequence length, or substring throws; "ABCDE" with sh=2 gives
	 * "CDEAB" when looping and "CDE" otherwise.
	 */
	private String shift(int sh){
		if(ifloop){
			return seq.substring(sh)+seq.substring(0,sh);
		}else{
			return seq.substring(sh);
		}
	}
	
	public static void main(String[] args) throws Exception{
	}
}
