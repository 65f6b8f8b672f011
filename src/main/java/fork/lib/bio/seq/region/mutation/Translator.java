package fork.lib.bio.seq.region.mutation;

import fork.lib.bio.seq.CodonTranslator;
import fork.lib.bio.seq.Nucleotide;
import fork.lib.bio.seq.region.DirectionalGenomicRegion;
import fork.lib.bio.seq.region.Transcript;

import java.util.HashMap;

public class Translator {

	protected Transcript tc;
	protected String seq;
	
	/**
	 * Keys of ind2pos are indexes in transcript direction. seq is read by that index, so it must
	 * hold the exon bases in transcript order.
	 */
	protected HashMap<Integer,Integer> ind2pos = new HashMap<>();
	protected HashMap<Integer,Integer> pos2ind = new HashMap<>();

	public String cds;
	public String aa;
	
	public Translator(Transcript tr, String seq) throws Exception {
		this.tc = tr;
		this.seq = seq;
		init();
	}
	
	protected void init() throws Exception {
		
		int i = 0;
		
		if(this.tc.isOnForwardStrand()) {
			for(DirectionalGenomicRegion ex : tc.children()) {
				for(int pos = (int) ex.low() ; pos <= (int) ex.high() ; ++pos) {
					this.ind2pos.put(i, pos);
					this.pos2ind.put(pos,i);
					++i;
				}
			}
		}else{
			// On the reverse strand, exons are walked from last to first and from high to low. For
			// example, exons 100..102 and 200..201 give indexes 0..4 for positions 201, 200, 102,
			// 101, 100.
			for(int j = this.tc.children().size()-1 ; j >= 0 ; --j) {
				DirectionalGenomicRegion ex = this.tc.children().get(j);
				for(int pos = (int) ex.high() ; pos >= (int) ex.low() ; --pos) {
					this.ind2pos.put(i, pos);
					this.pos2ind.put(pos,i);
					++i;
				}
			}
		}
		
		this.cds = this.codingSequence();
		this.aa = CodonTranslator.translate(this.cds);
	}
	
	public String codingSequence() {
		StringBuffer buf = new StringBuffer();

		if(this.tc.isOnForwardStrand()) {
			for(DirectionalGenomicRegion ex : this.tc.children()) {
				for(int p = (int) ex.low() ; p <= (int) ex.high() ; ++p) {
					// Positions outside lowPoint..highPoint are skipped, so only the coding part
					// is kept.
					if(p < this.tc.lowPoint() || p > this.tc.highPoint()) {
						continue;
					}
					buf.append(this.seq.charAt(this.pos2ind.get(p)));
				}
			}
		}else{
			for(int j = this.tc.children().size()-1 ; j >= 0 ; --j) {
				DirectionalGenomicRegion ex = this.tc.children().get(j);
				for(int p = (int) ex.high() ; p >= (int) ex.low() ; --p) {
					if(p < this.tc.lowPoint() || p > this.tc.highPoint()) {
						continue;
					}
					buf.append(this.seq.charAt(this.pos2ind.get(p)));
				}
			}
		}
		return buf.toString();
	}
	public String mutSequence(Mutation mut) {
		
		int l = mut.low;
		int h = mut.high;
		
		StringBuilder buf = new StringBuilder();

		if(tc.isOnForwardStrand()) {
			for(DirectionalGenomicRegion ex : tc.children()) {
				for(int p = (int) ex.low() ; p <= (int) ex.high() ; ++p) {
					if(p < tc.lowPoint() || p > tc.highPoint()) {
						continue;
					}
					// Each position from l to h is replaced by alt. An empty alt deletes the base.
					if(p >= l && p <= h) {
						if(mut instanceof MutationInsertion) {//in case of insertion, further add base at central location
							buf.append(this.seq.charAt(pos2ind.get(p)));//need central position
						}
						buf.append(mut.alt);
					}else{
						buf.append(this.seq.charAt(pos2ind.get(p)));
					}					
				}
			}
		}else{
			for(int j = tc.children().size()-1 ; j >= 0 ; --j) {
				DirectionalGenomicRegion ex = tc.children().get(j);
				for(int p = (int) ex.high() ; p >= (int) ex.low() ; --p) {
					if(p < tc.lowPoint() || p > tc.highPoint()) {
						continue;
					}
					if(p >= l && p <= h) {
						// alt is reverse-complemented to match transcript orientation. An insertion
						// follows pos on the genome, so it comes before the base at pos here.
						buf.append(Nucleotide.reverseComplement(mut.alt));
						if(mut instanceof MutationInsertion) {//in case of insertion, further add base at central location
							buf.append(this.seq.charAt(pos2ind.get(p)));//need central position
						}
					}else{
						buf.append(this.seq.charAt(pos2ind.get(p)));
					}					
				}
			}
		}
				
		return buf.toString();
	}
	
	public String aaChange(Mutation mut) {
		
		int l = mut.low;
		int h = mut.high;
		
		String mutcds = this.mutSequence(mut);
		String muta = CodonTranslator.translate(mutcds);

		// The translation above is computed before this check. Any mutation reaching outside the
		// coding bounds is reported as "UTR".
		if(l < tc.lowPoint() || h > tc.highPoint()) {
			return "UTR";
		}
		
		// Reports the first differing residue, 1-based. For example, MKT becoming MRT gives
		// "p.K2R". If no residue differs, the result is "Syn".
		if(mut instanceof MutationSubstitution) {
			for(int i = 0 ; i < muta.length() ; ++i) {
				if(muta.charAt(i) != aa.charAt(i)) {
					return "p." + aa.charAt(i) + "" + (i+1) + "" + muta.charAt(i);
				}
			}
			return "Syn";
		}else{
			if(mut instanceof MutationInsertion) {
				return aaMutDiffLen(mutcds,this.cds,muta,this.aa,"Ins",0);
			}else{//with Deletion or more dramatic change
				return aaMutDiffLen(mutcds,this.cds,muta,this.aa,"Del",0);
			}
		}
	}
	
	/**
	 * The change in the coding sequence, 1-based and in transcript orientation: "c.4A>G",
	 * "c.4_5insT", "c.4_6delAAG" or "c.4delA"; "UTR" outside the coding bounds.
	 */
	public String cdsChange(Mutation mut) {
		
		if(mut.low < tc.lowPoint() || mut.high > tc.highPoint()) {
			return "UTR";
		}
		
		ReadShrink rs = new ReadShrink(this.cds, this.mutSequence(mut));
		rs.computeLeft();
		rs.computeRight();
		int ia = rs.left().length() + 1;
		String ref = rs.referenceRemain();
		
		if(mut instanceof MutationSubstitution) {
			return "c." + ia + ref + ">" + rs.sequenceRemain();
		}else if(mut instanceof MutationInsertion) {
			return "c." + (ia-1) + "_" + ia + "ins" + rs.sequenceRemain();
		}else{
			return "c." + ia + (ref.length() > 1 ? "_" + (ia + ref.length() - 1) : "") + "del" + ref;
		}
	}
	
	/**
	 * 
	 * @param muta		-- mutated peptide
	 * @param wta		-- wild type peptide
	 */
	public static String aaMutDiffLen(String mutcds, String wtcds, String muta, String wta, String tag, int off) {//peptide mutation with different length (e.g deletion,insertion)

		if(muta.equals(wta)) {
			return "Syn";
		}
		
		// A length change that is a multiple of 3 keeps the frame.
		if(isInFrame(mutcds,wtcds)) {	//in frame --> slice the different sequence
			ReadShrink rs = new ReadShrink(wta,muta);
			rs.computeLeft();
			rs.computeRight();
			
			if(tag.equals("Ins")) {
				// ia is the last residue of the shared left part and ib the next one. Both are
				// printed 1-based.
				int ia = rs.left().length() - 1;
				int ib = ia+1;
				if(ia < 0) {
					// Nothing is shared on the left, so the first residue is printed alone.
					return wta.charAt(ib) + "" + (ib+1) + "_ins" + rs.sequenceRemain();
				}else if(ia >= wta.length() || ib >= wta.length()) {
					return wta.charAt(ia) + "" + (ia+1) + "_ins" + rs.sequenceRemain();		//technically it can happen since left and right matches might intersect on very similar peptide
																						//case --> WARRH -> WAR -> Ins -> WARRH(W)H
				}else{
					return wta.charAt(ia) + "" + (ia+1) + "-" + wta.charAt(ib) + (ib+1) + "_" + tag + ":" + rs.sequenceRemain();
				}
			}else if(tag.equals("Del")) {
				
				// ia is the first changed residue and ib the last one, printed 1-based. For
				// example, ia 4 with a reference remainder of 2 prints positions 5 and 6.
				int ia = rs.left().length();
				int ib = rs.left().length() + rs.referenceRemain().length() - 1;
				// An empty remainder is a pure deletion. Otherwise the new residues follow ">".
				if(rs.sequenceRemain().length() == 0) {
					if(ia == ib) {
						return "p." + wta.charAt(ia) + "" + (ia+1) + "del";					// some clever guess can be made on potential Delins of two amino acids into one
					}else{
						return "p." + wta.charAt(ia) + "" + (ia+1) + "-" + wta.charAt(ib) + "" + (ib+1) + "_del" + rs.referenceRemain();
					}
				}else{
					return "p." + wta.charAt(ia) + "" + (ia+1) + "-" + wta.charAt(ib) + "" + (ib+1) + ">" + rs.sequenceRemain();
				}
			}else{
				// Tags other than Ins and Del return null.
				System.err.println("Unknown type " + tag + " code error!");
				return null;
			}
		}else{								//out of frame --> take tail of both sequence and report
			return stringFrameShift(wta,muta);
		}

	}
	
	protected static boolean isInFrame(String wt, String mut) {
		int dif = Math.abs(mut.length()-wt.length());
		// True only for multiples of 3. For example, a difference of 6 gives 2.0 == 2, while 4
		// gives 1.333 against 1.
		return (dif/3d == dif/3);
	}
	
	public static String stringFrameShift(String wt, String mut) {						//frame shift generally implies a STOP codon.						
		for(int i = 0 ; i < Math.min(wt.length(), mut.length()) ; ++ i) {
			if(mut.charAt(i) != wt.charAt(i)) {
				String app = "";
				// Counts residues from i up to and including the next stop in mut. For example, i
				// 4 with a stop at 9 gives "*6". With no stop, indexOf gives -1 and no suffix is
				// added.
				int inslen = mut.indexOf("*",i) - i + 1;
				if(inslen > 0) {
					app = "*" + Integer.toString(inslen);
				}
				return "p." + wt.charAt(i) + "" + (i+1) + (mut.charAt(i) == '*' ? "" : mut.charAt(i)) + "fs" + app;
			}
		}
		// Reached when the shorter sequence matches the start of the longer one.
		return "??fs";
	}
	
}
