/*
 * Parses an alignment CIGAR string into (length, operator) pairs in eles, then collapses them into
 * elesimp, where consecutive M and D lengths become one M block and each N stays a separate gap.
 * intronNumber and span read only elesimp; the parse runs once in the constructor, and later calls
 * reuse its result.
 */
package fork.lib.bio.seq.align;

import fork.lib.base.collection.Pair;

import java.util.ArrayList;
import java.util.HashSet;

public class Cigar{
	
	private static HashSet<Character> seps=new HashSet<> ();
	public int juncMin=100;
	
	protected String cigar;
	public ArrayList<Pair<Integer,Character>> eles=new ArrayList<> ();
	public ArrayList<Pair<Integer,Character>> elesimp=new ArrayList<> ();
	
	static{
		seps.add('M');seps.add('D');seps.add('I');seps.add('S');seps.add('N');seps.add('H');
	}
	
	public Cigar(String cigar){
		this.cigar=cigar;
		init();
	}
	
	protected void init(){
		ArrayList<Integer> inds=new ArrayList<> ();
		// Only the six letters in seps end an element; the digits between one such letter and the
		// next form that element's length.
		for(int i=0;i<cigar.length();i++){
			char c=cigar.charAt(i);
			if(seps.contains(c)){
				inds.add(i);
			}
		}
		int ind=0;
		for(int i:inds){
			eles.add(new Pair<Integer,Character> (Integer.parseInt(cigar.substring(ind,i)),cigar.charAt(i)));
			ind=i+1;
		}
		// merge M/D runs into blocks separated by N (intron) elements
		int bufflen=0;
		for(Pair<Integer,Character> ele:eles){
			char c=ele.b();
			int len=ele.a();
			// A block is emitted at every N even when its length is zero, so a leading N yields
			// (0,M) first.
			if(c=='N'){
				elesimp.add(new Pair<Integer,Character> (bufflen,'M'));
				elesimp.add(new Pair<Integer,Character> (len,'N'));
				bufflen=0;
			}else if(c=='M'||c=='D'){
				bufflen+=len;
			}
		}
		if(bufflen>0){
			elesimp.add(new Pair<Integer,Character> (bufflen,'M'));
		}
	}
	
	public int intronNumber(){
		int ret=0;
		for(Pair<Integer,Character> s:elesimp){
			if(s.b()=='N'){
				ret++;
			}
		}
		return ret;
	}
	
	/**
	 * Sums M blocks and N gaps, so the example above gives 64+100+21=185 reference bases.
	 */
	public int span(){
		int ret=0;
		for(Pair<Integer,Character> s:elesimp){
			ret+=s.a();
		}
		return ret;
	}
	
	public static void main(String[] args) throws Exception{
		Cigar cc=new Cigar("5M1D36M1I22M1I7M3D28186N21M1D19M2D38M3I8M2D2M1D27M1D20M3I26M1I10M1260N16M1D14M2D20M1I15M1I27M1I15M1I35M1D18M70S");
		System.out.println(cc.span());
	}
}
