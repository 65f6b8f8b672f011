package fork.lib.bio.seq;

public class Nucleotide{
	
	/**
	 * A and T, C and G swap; other letters are kept. Lower case stays lower case.
	 */
	public static String reverseComplement(String s){
		StringBuilder ret=new StringBuilder(s.length());
		for(int i=s.length()-1;i>=0;i--){
			char c=s.charAt(i);
			switch(c){
				case 'A':c='T';break;
				case 'T':c='A';break;
				case 'C':c='G';break;
				case 'G':c='C';break;
				case 'a':c='t';break;
				case 't':c='a';break;
				case 'c':c='g';break;
				case 'g':c='c';break;
			}
			ret.append(c);
		}
		return ret.toString();
	}
	
}
